/*
 * Long-click listener for a message from another user that shows message actions, handing the
 * message's display name to the view holder's actions.
 */
package app.chat2;

import android.view.View;

import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder;
import net.dorviria.datasource.realm.entity.MessageEntity;

public final class OthersMessageLongClickListener implements View.OnLongClickListener {
    public final OthersMessageViewHolder viewHolder;
    public final MessageEntity message;

    public OthersMessageLongClickListener(OthersMessageViewHolder othersMessageViewHolder, MessageEntity messageEntity) {
        this.viewHolder = othersMessageViewHolder;
        this.message = messageEntity;
    }

    @Override
    public final boolean onLongClick(View view) {
        OthersMessageViewHolder othersMessageViewHolder = this.viewHolder;
        othersMessageViewHolder.actions.showMessageActions(this.message.getDisplayName());
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }
}
