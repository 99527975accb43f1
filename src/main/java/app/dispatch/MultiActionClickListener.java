/*
 * Click listener with two behaviours, selected by kind. Kind 0 passes the click to the static
 * close handler of the complete-job-description input dialog. Otherwise it switches the primary
 * card display through the target binder's actions. A target whose type does not match its kind
 * throws ClassCastException on click.
 */
package app.dispatch;

import android.view.View;

import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder;
import net.dorviria.component.main.ui.main.dialog.CompleteJobDescriptionInputDialogFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CompleteJobDescriptionInputDialogFragment.onCloseClick((CompleteJobDescriptionInputDialogFragment) this.target, view);
                return;
            // Any kind other than 0 treats target as ProfileCardDetailCardListBinder.
            default:
                ((ProfileCardDetailCardListBinder) this.target).getActions().switchPrimaryCardDisplay();
                return;
        }
    }
}
