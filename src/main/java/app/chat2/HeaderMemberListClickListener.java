/*
 * Click listener for a chat room header that asks the view holder's action listener to open the
 * member list; the clicked view is ignored.
 */
package app.chat2;

import android.view.View;

import net.dorviria.component.chat.ui.room.viewHolders.HeaderViewHolder;

public final class HeaderMemberListClickListener implements View.OnClickListener {
    public final HeaderViewHolder viewHolder;

    public HeaderMemberListClickListener(HeaderViewHolder headerViewHolder) {
        this.viewHolder = headerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        HeaderViewHolder headerViewHolder = this.viewHolder;
        headerViewHolder.actions.listener.openMemberList();
    }
}
