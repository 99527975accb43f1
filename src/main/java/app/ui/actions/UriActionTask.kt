/*
 * Forwards a clicked URI to the ChatRoomPresenter held as actions on the target
 * MyMessageViewHolder; the presenter is looked up again on every click.
 */
package app.ui.actions

import android.net.Uri
import links.UriLinkHandler
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder

internal class UriActionTask(
        private val target: Any
) : UriLinkHandler.Listener {
    override fun onUriClicked(uri: Uri) {
        val presenter = getChatRoomPresenter()
        presenter.openLink(uri)
    }

    private fun getChatRoomPresenter(): ChatRoomPresenter {
        return (target as MyMessageViewHolder).actions
    }
}
