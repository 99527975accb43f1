package app.ui.actions

import android.net.Uri
import links.UriLinkHandler
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder

internal class UriActionTask(
        private val target: Any
) : c1.a_2.a_3<Any?>, UriLinkHandler.Listener {
    override fun onUriClicked(uri: Uri) {
        val presenter = getChatRoomPresenter()
        presenter.openLink(uri)
    }

    override fun execute(): Any? {
        // Casts target to b1.c_2, so execute fails with ClassCastException for other target types.
        return (target as b1.c_2).d()
    }

    /**
     * Only a MyMessageViewHolder target works; any other type throws ClassCastException on a
     * click.
     */
    private fun getChatRoomPresenter(): ChatRoomPresenter {
        return (target as MyMessageViewHolder).actions
    }
}
