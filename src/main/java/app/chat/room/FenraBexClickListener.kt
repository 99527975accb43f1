/*
 * Handles a tap on a FenraBex preview in a chat message. It logs the tap with the room id in a
 * JSON property, then asks ChatRoomPresenter to open the FenraBex page for that room and preview.
 */
package app.chat.room

import android.view.View
import app.actionlog.toJson
import app.chat.models.ChatMessageFenraBexPreview
import net.dorviria.domain.chat.RoomId

internal class FenraBexClickListener(
    private val chatRoomDependencies: ChatRoomDependencies,
    private val roomId: RoomId,
    private val fenraBex: ChatMessageFenraBexPreview,
) : View.OnClickListener {

    override fun onClick(view: View) {
        chatRoomDependencies.actionLogger.logIdProperty(
            id = 5001800030L,
            property = mapOf(
                "room_id" to roomId.value
            ).toJson()
        )
        chatRoomDependencies.actions.openFenraBexPage(roomId, fenraBex)
    }
}
