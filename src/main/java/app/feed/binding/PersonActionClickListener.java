/*
 * Opens a given person's page through a user item binder, tagging the navigation with action id
 * 999002006. This matches MultiActionClickListener's variant 0, but uses typed fields instead of
 * casts.
 */
package app.feed.binding;

import android.view.View;

import net.dorviria.domain.actionlog.ActionId;
import net.dorviria.domain.person.PersonId;

import option.Option;
import option.Options;

public final class PersonActionClickListener implements View.OnClickListener {
    public final UserItemBinder binder;
    public final PersonId personId;

    public PersonActionClickListener(UserItemBinder binder, PersonId personId) {
        this.binder = binder;
        this.personId = personId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserItemBinder binder = this.binder;
        Option actionId = Options.of(new ActionId(999002006));
        binder.actions.openPersonPage(this.personId, actionId);
    }
}
