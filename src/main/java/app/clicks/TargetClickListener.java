/*
 * Dispatches a click to one of four actions on a single stored target, chosen by the kind given at
 * construction. The target is cast to the type that kind needs, so a mismatched pair fails with
 * ClassCastException on click.
 */
package app.clicks;

import android.view.View;

import dialogs.CancelableDialog;

import net.dorviria.component.label.ui.search.MyTagListFragment;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment;

public final class TargetClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Parameters come in the order (target, kind), the reverse of the field order.
     */
    public TargetClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CsvDownloadCreateFragment.onCreateButtonClick((CsvDownloadCreateFragment) this.target, view);
                return;
            case 1:
                MyTagListFragment.onHelpClick((MyTagListFragment) this.target, view);
                return;
            case 2:
                EventDetailActivity.openCompanyPage((EventDetailActivity) this.target, view);
                return;
            // Every kind other than 0, 1 or 2 treats the target as a CancelableDialog.
            default:
                CancelableDialog dialog = (CancelableDialog) this.target;
                // The dialog is cancelled only when it is cancelable, showing and set to cancel on
                // outside touches; otherwise the click does nothing.
                if (dialog.cancelable && dialog.isShowing() && dialog.cancelOnTouchOutside) {
                    dialog.cancel();
                    return;
                }
                return;
        }
    }
}
