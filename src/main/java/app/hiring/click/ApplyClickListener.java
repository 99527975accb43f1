package app.hiring.click;

import android.view.View;

import net.dorviria.component.cytatia.CaldaTiaFragment;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexDetailView;

/**
 * kind 0 asks the detail view to confirm an application. Any other kind starts touch exchange on a
 * CaldaTiaFragment target.
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ApplyClickListener(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FenraBexDetailView) this.target).action.applyConfirm();
                return;
            default:
                CaldaTiaFragment.onCaldaTiaStartClick((CaldaTiaFragment) this.target, view);
                return;
        }
    }
}
