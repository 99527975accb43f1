/*
 * Sends a view click to one of two static handlers, picked by kind. Kind 0 calls the appeal dialog
 * fragment's cancel handler. Any other value calls the pre-login menu's agreement handler. The
 * target is cast to the type that handler expects, so pairing a kind with the wrong target throws
 * ClassCastException when the view is clicked.
 */
package app.dispatch;

import android.view.View;

import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionCareerSettingAppealDialogFragment;
import net.dorviria.component.onboarding.ui.PreLoginMenuActivity;

public final class AppealDialogCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AppealDialogCancelClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                JobChangeIntentionCareerSettingAppealDialogFragment.onCancelClick((JobChangeIntentionCareerSettingAppealDialogFragment) this.target, view);
                return;
            default:
                PreLoginMenuActivity.onAgreementClick((PreLoginMenuActivity) this.target, view);
                return;
        }
    }
}
