/*
 * Click listener that picks one of four actions by kind and casts target to the matching type.
 * Kind 0 calls the tutorial dialog's OK handler. Kind 1 opens the delete-card fragment for the
 * person detail screen. Kind 2 calls the memo detail fragment's menu handler. Any other kind calls
 * the pre-login menu's register handler.
 */
package app.dispatch;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import net.dorviria.component.main.ui.main.dialog.EightTutorialDialogFragment;
import net.dorviria.component.onboarding.ui.PreLoginMenuActivity;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;

import person.detail.ui.ActionsHolder;

public final class MultiActionClickListenerAlt implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListenerAlt(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EightTutorialDialogFragment.onOkClick((EightTutorialDialogFragment) this.target, view);
                return;
            case 1:
                // For kind 1, target must be an ActionsHolder. Its actions' fragment manager is
                // where the delete-card fragment is shown.
                ActionsHolder actionsHolder = (ActionsHolder) this.target;
                PersonDetailActionHandler personDetailActionHandler = actionsHolder.actions;
                PersonDetailDeleteCardFragment.Companion companion = PersonDetailDeleteCardFragment.Companion;
                FragmentManager fragmentManager = personDetailActionHandler.fragmentManager;
                // getClass() on the companion acts as a null check before the static show call.
                companion.getClass();
                PersonDetailDeleteCardFragment.Companion.show(fragmentManager);
                return;
            case 2:
                MemoDetailFragment.onMenuClick((MemoDetailFragment) this.target, view);
                return;
            default:
                PreLoginMenuActivity.onRegisterClick((PreLoginMenuActivity) this.target, view);
                return;
        }
    }
}
