/*
 * One click listener serves two receivers, chosen by which constructor is used: an expandable view
 * holder or a sync setting view. The stored id picks the branch in onClick, and the receiver is
 * cast back to the matching type there.
 */
package app.personDetail.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import net.dorviria.ui.settings.contactsSync.SyncSettingView;

public final class SettingsClickListener implements View.OnClickListener {
    public final Object receiver;
    public final int switchingId;

    public SettingsClickListener(SyncSettingView v) {
        // Id 1 falls to the default branch, which turns sync off.
        this.switchingId = 1;
        this.receiver = v;
    }

    public SettingsClickListener(ExpandableViewHolder viewHolder) {
        // Id 0 selects the collapse branch. The holder is stored as a RecyclerView.ViewHolder and
        // cast back on click.
        this.switchingId = 0;
        this.receiver = (RecyclerView.ViewHolder) viewHolder;
    }

    @Override
    public void onClick(View v) {
        // 0: collapse the holder's expandable layout; otherwise turn contacts sync off
        switch (this.switchingId) {
            case 0:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.receiver;
                // A click on an already collapsed layout does nothing. An expanded one collapses
                // and hides the count view with INVISIBLE, which still keeps its space in the
                // layout.
                if (((ExpandableViewHolder) viewHolder).getExpandableLayout().isExpanded()) {
                    ((ExpandableViewHolder) viewHolder).getExpandableLayout().collapse();
                    ((ExpandableViewHolder) viewHolder).getCount().setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                ((SyncSettingView) this.receiver).getActions().setSyncEnabled(false);
                return;
        }
    }
}
