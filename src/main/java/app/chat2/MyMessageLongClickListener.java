/*
 * Long-click listener for the user's own chat message that shows message actions, passing the
 * message's display name through the view holder's actions.
 */
package app.chat2;

import android.view.View;

import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder;
import net.dorviria.datasource.realm.entity.MessageEntity;

public final class MyMessageLongClickListener implements View.OnLongClickListener {
    public final MyMessageViewHolder viewHolder;
    public final MessageEntity message;

    public MyMessageLongClickListener(MyMessageViewHolder myMessageViewHolder, MessageEntity messageEntity) {
        this.viewHolder = myMessageViewHolder;
        this.message = messageEntity;
    }

    @Override
    public final boolean onLongClick(View view) {
        MyMessageViewHolder myMessageViewHolder = this.viewHolder;
        myMessageViewHolder.actions.showMessageActions(this.message.getDisplayName());
        // Returning true marks the long click as handled, so Android sends no click after it.
        return true;
    }
}
