/*
 * Routes a click to one of two static handlers by the kind fixed at construction, casting the
 * stored target only at click time. Kind 0 calls the cancel handler of
 * PersonDetailDeleteCardDialogFragment. Kind 1 calls the next-button handler of
 * MailAuthenticatedActivity.
 */
package app.dialog2;

import net.dorviria.component.onboarding.ui.MailAuthenticatedActivity;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment;

public final class DialogClickListener implements android.view.View.OnClickListener {
    public final Object actionTarget;
    public final int actionKind;

    public DialogClickListener(
            final Object actionTarget,
            final int actionKind
    ) {
        this.actionKind = actionKind;
        this.actionTarget = actionTarget;
    }

    @Override
    public final void onClick(
            final android.view.View actionView
    ) {
        switch (actionKind) {
            case 0:
                onClick_0(actionView);
                break;
            // Any kind other than 0 takes the kind 1 path, so kind 5 expects a
            // MailAuthenticatedActivity target.
            default:
            case 1:
                onClick_1(actionView);
                break;
        }
    }

    private void onClick_0(
            final android.view.View actionView
    ) {
        // The target and the view are both passed to the static handler.
        PersonDetailDeleteCardDialogFragment.onCancelClick((PersonDetailDeleteCardDialogFragment) actionTarget, actionView);
    }

    private void onClick_1(
            final android.view.View actionView
    ) {
        MailAuthenticatedActivity.onNextButtonClick((MailAuthenticatedActivity) actionTarget, actionView);
    }
}
