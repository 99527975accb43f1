/*
 * Handles a click by the kind code fixed at construction. Kind 0 toggles the stamp picker on a
 * chat room view, and any other kind opens the unknown-content dialog on a view holder.
 */
package app.chatroom

import android.view.View
import app.cardimage.KeyboardHelper
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomView
import net.dorviria.component.chat.ui.room.viewHolders.MyUnknownContentTypeViewHolder

class ChatRoomClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as ChatRoomView).apply {
                    actionLogger.log(R.string.action_log_chat_room_activity_tap_stamp_icon)
                    hideStampPanel()
                    // The button's selected state is the toggle: closing hides the close button,
                    // and opening first hides the keyboard for the message field and then shows
                    // it.
                    if (stampToggleButton.value.isSelected) {
                        stampToggleButton.value.isSelected = false
                        stampCloseButton.value.visibility = View.GONE
                    } else {
                        KeyboardHelper.hideKeyboard(context, messageText.value)
                        stampToggleButton.value.isSelected = true
                        stampCloseButton.value.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                (target as MyUnknownContentTypeViewHolder).actions.showUnknownContentTypeDialog()
            }
        }

    }
}
