/*
 * Sends a click either to a user item binder's publisher navigation or to a chat room activity's
 * menu handling. The variant passed at construction picks which one.
 */
package app.feed.binding;

import android.view.MenuItem;
import android.view.View;

import app.feed.post.FeedItem;

import net.dorviria.component.chat.ui.room.ChatRoomActivity;

public final class ChatRoomMenuClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object viewItem;

    public ChatRoomMenuClickListener(int variant, Object owner, Object viewItem) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((UserItemBinder) this.owner).actions.openPublisher((FeedItem.PublisherItem) this.viewItem);
                return;
            default:
                // For any non-zero variant, owner must be a ChatRoomActivity and viewItem a
                // MenuItem. The clicked view is handed on with the item to the activity's static
                // handler.
                MenuItem item = (MenuItem) this.viewItem;
                ChatRoomActivity.handleMenuItemClick((ChatRoomActivity) this.owner, item, view);
                return;
        }
    }
}
