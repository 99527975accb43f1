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
class ChatRoomViewHolderFactory(val adapter: ChatRoomAdapter) : (Pair<MessageEntity, FenraBexPreviewState>) -> ChatRoomItem {

    override fun invoke(pairArg: Pair<MessageEntity, FenraBexPreviewState>): ChatRoomItem {
        val (item, hrPreviewState) = pairArg
        return when (item.toMessageKind()) {
            MessageEntity.SenderType.USER, MessageEntity.SenderType.SCOUT -> {
                // The room id is read from the adapter's current room on every call.
                val roomId = RoomId(adapter.roomStore.value.rowId)
                when (item.toContentType()) {
                    MessageEntity.ContentType.IMAGE -> {
                        // A message without companyInfo renders as a blank item. isMe picks
                        // between the image and file layouts.
                        when (item.companyInfo?.isMe) {
                            true -> ChatRoomItem.ImageMessageItem(item)
                            false -> ChatRoomItem.FileMessageItem(item)
                            null -> ChatRoomItem.BlankItem
                        }
                    }
                    // Attachments are handled like text: own ones become text items, others become
                    // system items with the room id and preview state.
                    MessageEntity.ContentType.ATTACHMENT, MessageEntity.ContentType.ATTACHMENT_EDUCATIONAL, MessageEntity.ContentType.TEXT -> {
                        when (item.companyInfo?.isMe) {
                            true -> ChatRoomItem.TextMessageItem(item)
                            false -> ChatRoomItem.SystemMessageItem(item, roomId, hrPreviewState)
                            null -> ChatRoomItem.BlankItem
                        }
                    }
                }
            }
            MessageEntity.SenderType.LINKED_MESSAGE, MessageEntity.SenderType.INVITED, MessageEntity.SenderType.LEFT,
            MessageEntity.SenderType.SCOUT_REACTION -> ChatRoomItem.StampMessageItem(item)

            // Unknown sender types are shown as pending.
            MessageEntity.SenderType.UNKNOWN -> ChatRoomItem.PendingMessageItem(item)
        }
    }
}
