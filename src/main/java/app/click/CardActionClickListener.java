/*
 * Routes a click to one of three static handlers, chosen by the integer kind fixed at
 * construction. The target is stored as a plain Object and cast only inside the chosen handler.
 * Kind and target must therefore match: kind 0 needs an EightTeamAppealActivity, kind 1 a
 * SendCardVerificationMailFragment, and kind 2 an UploadProfileCardSettingsSecondCurrentFragment.
 */
package app.click;

import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment;
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;

public final class CardActionClickListener implements android.view.View.OnClickListener {
    public final int actionKind;
    public final Object actionTarget;

    public CardActionClickListener(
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
            case 1:
                onClick_1(actionView);
                break;
            // Any kind other than 0 or 1, negative ones included, runs the kind 2 handler, so kind
            // 7 behaves as kind 2.
            default:
            case 2:
                onClick_2(actionView);
                break;
        }
    }

    private void onClick_0(
            final android.view.View actionView
    ) {
        // Each handler passes both the target and the clicked view to a static method of the
        // target's class.
        EightTeamAppealActivity.handleClick((EightTeamAppealActivity) actionTarget, actionView);
    }

    private void onClick_1(
            final android.view.View actionView
    ) {
        SendCardVerificationMailFragment.handleClick((SendCardVerificationMailFragment) actionTarget, actionView);
    }

    private void onClick_2(
            final android.view.View actionView
    ) {
        UploadProfileCardSettingsSecondCurrentFragment.handleClick((UploadProfileCardSettingsSecondCurrentFragment) actionTarget, actionView);
    }
}
