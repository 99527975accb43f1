package app.chatroom

import app.chat.models.FenraBexPreviewState
import app.person.util.isMe
import app.person.util.toContentType
import app.person.util.toMessageKind
import net.dorviria.component.chat.ui.room.ChatRoomAdapter
import net.dorviria.component.chat.ui.room.ChatRoomItem
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId

/**
 * Turns a message and its hiring-requirement preview state into the list item the chat room shows.
 */
class ChatRoomViewHolderFactory(val adapter: ChatRoomAdapter) : (Pair<MessageEntity, FenraBexPreviewState?>) -> ChatRoomItem {

    override fun invoke(pairArg: Pair<MessageEntity, FenraBexPreviewState?>): ChatRoomItem {
        val (item, hrPreviewState) = pairArg
        return when (item.toMessageKind()) {
            MessageEntity.SenderType.USER, MessageEntity.SenderType.SCOUT -> {
                // The room id is read from the adapter's current room on every call.
                val roomId = RoomId(adapter.roomStore.value.rowId)
                when (item.toContentType()) {
                    // A content type this app does not know gets the unknown-content rows: own (6)
                    // or another's (7). A message without companyInfo shows as an unknown message.
                    MessageEntity.ContentType.UNKNOWN -> {
                        when (item.companyInfo?.isMe) {
                            true -> ChatRoomItem.ImageMessageItem(item)
                            false -> ChatRoomItem.StampMessageItem(item)
                            null -> ChatRoomItem.PendingMessageItem(item)
                        }
                    }
                    // Text, thumbs-up and stamps: own ones become own-message items, others become
                    // others' message items with the room id and preview state.
                    MessageEntity.ContentType.TEXT, MessageEntity.ContentType.THUMBS_UP, MessageEntity.ContentType.STAMP -> {
                        when (item.companyInfo?.isMe) {
                            true -> ChatRoomItem.TextMessageItem(item)
                            false -> ChatRoomItem.SystemMessageItem(item, roomId, hrPreviewState)
                            null -> ChatRoomItem.PendingMessageItem(item)
                        }
                    }
                }
            }
            MessageEntity.SenderType.LINKED_MESSAGE, MessageEntity.SenderType.INVITED, MessageEntity.SenderType.LEFT,
            MessageEntity.SenderType.SCOUT_REACTION -> ChatRoomItem.FileMessageItem(item)

            // Unknown sender types are shown as pending.
            MessageEntity.SenderType.UNKNOWN -> ChatRoomItem.PendingMessageItem(item)
        }
    }
}
