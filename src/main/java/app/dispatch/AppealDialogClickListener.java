/*
 * Sends a view click to one of two static handlers, picked by kind. Kind 0 calls the appeal dialog
 * fragment's open-setting handler. Any other value calls the pre-login menu's login handler.
 * Because target is cast at click time, a target that does not match its kind fails with
 * ClassCastException only when the view is clicked.
 */
package app.dispatch;

import android.view.View;

import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionCareerSettingAppealDialogFragment;
import net.dorviria.component.onboarding.ui.PreLoginMenuActivity;

public final class AppealDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AppealDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                JobChangeIntentionCareerSettingAppealDialogFragment.onOpenSettingClick((JobChangeIntentionCareerSettingAppealDialogFragment) this.target, view);
                return;
            default:
                PreLoginMenuActivity.onLoginClick((PreLoginMenuActivity) this.target, view);
                return;
        }
    }
}
