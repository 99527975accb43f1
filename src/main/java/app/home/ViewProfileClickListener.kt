package app.home

import android.view.View
import net.dorviria.component.chat.ui.room.ChatRoomPresenter

/**
 * The chat room's view-profile button: opens the page of the member on the other side of the room
 * shown now. kind 1 (a ChatRoomPresenter target) is the one the room binds.
 */
class ViewProfileClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val presenter = target as ChatRoomPresenter
        presenter.openExternalExitRoomDialog(presenter.roomStore.value)
    }
}
