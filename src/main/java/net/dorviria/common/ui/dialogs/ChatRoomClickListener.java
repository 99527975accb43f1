/*
 * target must have the type that its kind's branch casts to. A mismatch only fails, with a
 * ClassCastException, when the view is actually clicked.
 */
package net.dorviria.common.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.dorviria.R;
import net.dorviria.component.chat.ui.room.ChatRoomView;

// kind 0 handles the career range picker; any other kind handles the chat room.
public final class ChatRoomClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CareerRangePickerDialogFragment.requestStartContainerFocus((CareerRangePickerDialogFragment) this.target, view);
                return;
            default:
                // Logs the action first, then copies the template button's text into the message
                // field, replacing anything already typed, and then closes the stamp panel.
                ChatRoomView chatRoomView = (ChatRoomView) this.target;
                chatRoomView.actionLogger.log(R.string.action_log_chat_room_activity_insert_template);
                ((EditText) chatRoomView.messageText.getValue()).setText(((TextView) chatRoomView.templateButton.getValue()).getText().toString());
                chatRoomView.hideStampPanel();
                return;
        }
    }

    public ChatRoomClickListener(Object _target, int _kind) {
        this.kind = _kind;
        this.target = _target;
    }
}
