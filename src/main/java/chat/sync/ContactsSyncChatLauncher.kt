/*
 * Bridges chat-room navigation to contact syncing. newRoomIntent builds an intent aimed at
 * SendChatMessageReceiver that carries the room id and the thumbs-up content type. The remaining
 * callbacks each call ContactsSyncService.requestSync with their own sync type: selecting a room
 * syncs that room by its client id, while closing and refreshing pass 0 as the id with DELETE_ALL
 * and SYNC_ALL.
 */
package chat.sync

import android.content.Context
import android.content.Intent
import intents.ChatRoomNavigator
import net.dorviria.component.services.SendChatMessageReceiver
import net.dorviria.component.services.contactsSync.ContactsSyncService
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId

class ContactsSyncChatLauncher(
    private val context: Context
) : ChatRoomNavigator {
    override fun newRoomIntent(roomId: RoomId): Intent {
        // The content type is fixed, so every intent built here carries the same thumbs-up raw
        // value.
        return Intent(context, SendChatMessageReceiver::class.java)
            .putExtra(
                "KEY_ROOM_ID",
                roomId
            )
            .putExtra(
                "KEY_CONTENT_TYPE_VALUE",
                MessageEntity.ContentType.THUMBS_UP.rawValue
            )
    }

    override fun onRoomSelected(roomClientId: Long) {
        ContactsSyncService
            .requestSync(
                context,
                ContactsSyncService.SyncType.SYNC_SINGLE,
                roomClientId
            )
    }

    override fun onClose() {
        ContactsSyncService
            .requestSync(
                context,
                ContactsSyncService.SyncType.DELETE_ALL,
                0
            )
    }

    override fun onRefresh() {
        ContactsSyncService
            .requestSync(
                context,
                ContactsSyncService.SyncType.SYNC_ALL,
                0
            )
    }

    /**
     * Reports the fully qualified name of the service class that receives these sync requests.
     */
    override fun serviceClassName(): String = ContactsSyncService::class.java.name
}
