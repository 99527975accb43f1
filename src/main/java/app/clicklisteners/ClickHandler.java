/*
 * Routes a view click to one of four actions, chosen by the variant fixed at construction. It
 * casts the stored target and argument to the types that action needs. Variant 0 asks to introduce
 * a person, 1 opens memos, 2 confirms a date picked in a fragment, and every other value logs and
 * then sends an email from a profile card. The creator must pair each variant with the matching
 * target and argument types, or onClick throws ClassCastException.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.DatePicker;

import app.actionlog.TridecimalEvent;

import app.persondetail.CardDetailItem;
import app.persondetail.CountControl;
import app.persondetail.PersonState;

import app.person2.ClickableEmail;

import app.scan.click.MemoFabBinder;

import app.personDetail.cards.ProfileCardBinder;

import net.dorviria.component.personDetail.ui.solreza.SolrezaDependencies;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;
import net.dorviria.domain.actionlog.ActionId;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 takes the email branch.
     */
    public final int variant;
    public final Object target;
    public final Object argument;

    public ClickHandler(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((SolrezaDependencies) this.target).getAction().askToIntroduce(((PersonState.Person) this.argument).getPersonId());
                return;
            case 1:
                MemoFabBinder memoFabBinder = (MemoFabBinder) this.target;
                // The tap is logged before the count is read, so it is recorded whichever screen
                // opens.
                memoFabBinder.getActionLogger().logEvent(TridecimalEvent.MEMO_BUTTON_TAP);
                // A count of 0, or any negative value, falls through to the type-select branch;
                // for example 3 opens the list.
                int memoCount = ((CountControl.Memo) this.argument).getMemoCount();
                MemoFabBinder.MemoActions actions = memoFabBinder.getActions();
                // Existing memos open the list, otherwise a new memo type is chosen
                if (memoCount >= 1) {
                    actions.startMemoList();
                } else {
                    actions.startMemoTypeSelect();
                }
                return;
            case 2:
                // The clicked view is handed to the fragment's static handler together with the
                // picker, so the date is read when the button is pressed.
                PersonDetailEditExchangeDateFragment.handlePositiveClick((PersonDetailEditExchangeDateFragment) this.target, (DatePicker) this.argument, view);
                return;
            default:
                CardDetailItem.ActionItem.ActionButton.MailAction mailAction = (CardDetailItem.ActionItem.ActionButton.MailAction) this.target;
                ProfileCardBinder profileCardBinder = (ProfileCardBinder) this.argument;
                // Each log call is skipped on its own when getOrNull yields null, so an email may
                // be sent with neither, one or both events logged; both run before sendEmail.
                CardDetailItem.ActionItem.ActionButton.SecurityLogParams params = mailAction.getSecurityLogParams().getOrNull();
                if (params != null) {
                    profileCardBinder.getActionLogger().logCardAction(params.getActionId(), params.getPersonId());
                }
                ActionId actionId = mailAction.getActionId().getOrNull();
                if (actionId != null) {
                    profileCardBinder.getActionLogger().log(actionId);
                }
                ClickableEmail clickableEmail = mailAction.getEmail();
                // The open-mail-app text is resolved with the binder's context at the moment of
                // the click.
                profileCardBinder.getActions().sendEmail(clickableEmail.getAddress(), clickableEmail.getOpenMailAppText(profileCardBinder.getContext()));
                return;
        }
    }
}
