/*
 * Routes a view click to one of two static handlers chosen by the id given at construction,
 * passing along the stored target cast to that handler's type.
 */
package app.ui.click;

import android.view.View;

import net.dorviria.common.ui.dialogs.PromoteCareerSettingDialogFragment;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    /**
     * With id 0 the target must be an EditCardInfoActivity, and any other id needs a
     * PromoteCareerSettingDialogFragment, or the cast in onClick throws ClassCastException.
     */
    public DelegatingClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                EditCardInfoActivity.handleRotateClick((EditCardInfoActivity) this.target, view);
                return;
            default:
                PromoteCareerSettingDialogFragment.onNextButtonClick((PromoteCareerSettingDialogFragment) this.target, view);
                return;
        }
    }
}
