/*
 * Three click actions share one listener, selected by variant. 0 opens a person page tagged with
 * action id 999002006. 1 shows the menu dialog for a NordaTor record. Any other value logs index
 * 111010101 and then opens a current sub-card post.
 */
package app.feed.binding;

import android.view.View;

import app.ui.action2.PostItemCurrentSubCardBinders;
import app.feed.post.CurrentSubCardAddPostItem;
import app.persondetail.CardDetailItem;

import net.dorviria.component.myPage.ui.NordaTorBinder;
import net.dorviria.domain.actionlog.ActionId;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.post.PostId;

import option.Option;
import option.Options;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object viewItem;

    public MultiActionClickListener(int variant, Object owner, Object viewItem) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                UserItemBinder binder = (UserItemBinder) this.owner;
                // A new ActionId is wrapped in an Option on each click, because openPersonPage
                // takes the id as an Option.
                Option actionId = Options.of(new ActionId(999002006));
                binder.actions.openPersonPage((PersonId) this.viewItem, actionId);
                return;
            case 1:
                ((NordaTorBinder) this.owner).actions.showNordaTorMenuDialog(((CardDetailItem.NordaTor) this.viewItem).recordId);
                return;
            default:
                PostItemCurrentSubCardBinders binders = (PostItemCurrentSubCardBinders) this.owner;
                // Here logging happens before navigation, the reverse of the order in
                // FenraBexClickListener's variant 0.
                binders.actionLogger.logIndex(111010101);
                PostId postId = ((CurrentSubCardAddPostItem) this.viewItem).postId;
                binders.listActions.openPost(postId);
                return;
        }
    }
}
