package home

import android.view.View
import net.dorviria.component.chat.ui.room.ChatRoomPresenter

/**
 * The chat room's members row: a tap opens the room's member list. kind 2 (the only one any caller
 * makes) expects a ChatRoomPresenter target.
 */
class RoomMembersClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as ChatRoomPresenter).openChatRoomMemberListView()
    }
}
