/*
 * Bundles the icon binder, action logger and ChatRoomPresenter that chat room views such as
 * FenraBexClickListener use.
 */
package app.chat.room

import app.actionlog.ActionLogger
import app.image4.EightImageLoader
import app.presentation.ProfileIconBinder
import net.dorviria.component.chat.ui.room.ChatRoomPresenter

class ChatRoomDependencies(
    eightImageLoader: EightImageLoader,
    val userIconImageBinder: ProfileIconBinder,
    val actionLogger: ActionLogger,
    val actions: ChatRoomPresenter,
)
