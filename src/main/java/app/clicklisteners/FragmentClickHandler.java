/*
 * Handles a click by logging a fixed index and then asking the create-account item binder's
 * actions to delete that item. The variant is stored, but every value takes the same branch.
 */
package app.clicklisteners;

import android.view.View;

import net.dorviria.component.main.ui.main.company.CreateCompanyAccountItemBinder;

/**
 * Click listener for the create-account item binder; target must be of that type or the cast
 * throws.
 */
public final class FragmentClickHandler implements View.OnClickListener {
    public final int variant;
    public final Object target;

    /**
     * Takes the target first and the variant second, the reverse of ClickHandler's order.
     */
    public FragmentClickHandler(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            default:
                CreateCompanyAccountItemBinder createCompanyAccountItemBinder = (CreateCompanyAccountItemBinder) this.target;
                // Logging runs before the delete request, so the event is recorded even if
                // deleting fails.
                createCompanyAccountItemBinder.actionLogger.logIndex(198010002);
                createCompanyAccountItemBinder.actions.deleteCreateCompanyAccountItem();
                return;
        }
    }
}
