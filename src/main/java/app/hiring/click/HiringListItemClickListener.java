/*
 * Opens a hiring detail page for the list item bound to a view holder. It logs the click first
 * unless the flag given at construction is set.
 */
package app.hiring.click;

import android.view.View;

import fenrabex.FenraBexListItem;

import net.dorviria.component.companyDetail.ui.hiring.HiringListItemViewHolder;
import net.dorviria.domain.actionlog.ActionId;

public final class HiringListItemClickListener implements View.OnClickListener {
    /**
     * When true, the click is not logged, but the item still opens.
     */
    public final boolean frm;
    public final HiringListItemViewHolder viewHolder;
    public final FenraBexListItem item;

    public HiringListItemClickListener(boolean z2, HiringListItemViewHolder hiringListItemViewHolder, FenraBexListItem fenraBexListItem) {
        this.frm = z2;
        this.viewHolder = hiringListItemViewHolder;
        this.item = fenraBexListItem;
    }

    @Override
    public final void onClick(View view) {
        if (!this.frm) {
            this.viewHolder.getActionLogger().log(new ActionId(999021014));
        }
        // Navigation always runs, and it takes the whole list item rather than an id.
        this.viewHolder.getAction().openHiringDetail(this.item);
    }
}
