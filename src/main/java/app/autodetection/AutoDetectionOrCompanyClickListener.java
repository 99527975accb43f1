/*
 * Click listener that, for any kind value, casts target to the company footer item binder, logs a
 * fixed action index through the binder's logger and then asks the binder's actions to open the
 * updated-company list.
 */
package app.autodetection;

import android.view.View;

import net.dorviria.component.main.ui.main.company.UpdatedCompanyFooterItemBinder;

public final class AutoDetectionOrCompanyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Arguments arrive as (target, kind), the reverse of the field order; a target that is not an
     * UpdatedCompanyFooterItemBinder throws ClassCastException on click.
     */
    public AutoDetectionOrCompanyClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Every kind treats target as the footer binder.
        switch (this.kind) {
            default:
                UpdatedCompanyFooterItemBinder binder = (UpdatedCompanyFooterItemBinder) this.target;
                binder.actionLogger.logIndex(999004009);
                binder.actions.openUpdatedCompanyList();
                return;
        }
    }
}
