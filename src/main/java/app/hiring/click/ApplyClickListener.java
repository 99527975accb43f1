/*
 * Handles a click with behaviour chosen by a kind that is fixed at construction.
 */
package app.hiring.click;

import android.view.View;

import net.dorviria.component.companyDetail.ui.hiring.FenraBexDetailView;

/**
 * kind 0 asks the detail view to confirm an application.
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
        // Any kind other than 0 falls out of the switch, so the click does nothing. Kind 0 needs a
        // FenraBexDetailView target, or the cast throws.
        switch (this.kind) {
            case 0:
                ((FenraBexDetailView) this.target).getAction$app().applyConfirm();
                return;
        }
    }
}
