/*
 * Sends a view click to one of three static handlers, chosen by the id fixed at construction, and
 * casts the stored target to the type that handler belongs to.
 */
package app.ui.click;

import android.view.View;

import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    /**
     * Id 0 needs an EditCardInfoActivity target and id 1 a SendCardVerificationMailFragment, while
     * any other id expects an UploadProfileCardSettingsSecondCurrentFragment; a mismatch makes
     * onClick throw ClassCastException.
     */
    public MultiTargetClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                EditCardInfoActivity.handleDeleteClick((EditCardInfoActivity) this.target, view);
                return;
            case 1:
                SendCardVerificationMailFragment.onSendMailClicked((SendCardVerificationMailFragment) this.target, view);
                return;
            default:
                UploadProfileCardSettingsSecondCurrentFragment.onSendClick((UploadProfileCardSettingsSecondCurrentFragment) this.target, view);
                return;
        }
    }
}
