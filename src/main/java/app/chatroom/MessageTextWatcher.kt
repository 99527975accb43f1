/*
 * Watches the message input and, after each edit, updates the stamp layout and hands the room id
 * and current text to the sender.
 */
package app.chatroom

import android.text.Editable
import android.text.TextWatcher
import app.chat.hiring.ChatRoomInputTextSender
import net.dorviria.component.chat.ui.room.ChatRoomPresenter

class MessageTextWatcher(private val room: ChatRoomPresenter,
                              private val presenter: ChatRoomInputTextSender) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // do nothing
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        // Whether the text is non-empty is the flag given to the stamp layout, and a null editable
        // counts as empty.
        ChatRoomPresenter.applyStampLayoutVisibility(room, editable != null && editable.isNotEmpty())
        presenter.subscribe(room.roomId, editable.toString())
    }
}
