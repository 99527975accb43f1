/*
 * Routes a view click to one of two handlers, chosen by an integer that is given together with the
 * target object at construction.
 */
package listener;

import android.view.View;

import net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment;
import net.dorviria.component.main.ui.main.company.CompanyListController;

public final class DialogClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public DialogClickListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 expects a LinkRequestReceivedDialogFragment and calls its decline handler. Any
        // other id expects a CompanyListController and asks its actions to show the contact
        // display mode dialog; a mismatched pair fails on click with ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                LinkRequestReceivedDialogFragment.onDeclineClicked((LinkRequestReceivedDialogFragment) this.f$0, view);
                return;
            default:
                CompanyListController companyListController = (CompanyListController) this.f$0;
                companyListController.actions.showContactDisplayModeDialog();
                return;
        }
    }
}
