/*
 * Defines the rows a chat room list can hold, each with a fixed viewType number. Message rows wrap
 * a MessageEntity and, through DatedItem, expose a Calendar for same-day checks; header and empty
 * rows wrap the conversation.
 */
package net.dorviria.component.chat.ui.room

import app.chat.models.FenraBexPreviewState
import java.util.Calendar
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId

/**
 * Apart from BlankItem, each subclass fixes its viewType, and the values 0 through 8 are each used
 * once here, so a viewType identifies the row kind.
 */
sealed class ChatRoomItem(val viewType: Int) {
    class RoomHeaderItem(val room: ConversationEntity) :
        ChatRoomItem(2)
    class EmptyRoomItem(val room: ConversationEntity) : ChatRoomItem(3)
    class TextMessageItem(val message: MessageEntity) : ChatRoomItem(4), DatedItem {
        /**
         * Built once, on first access, from createdAt (epoch milliseconds) in the default time zone. Every dated item
         * below does the same.
         */
        override val date: Calendar by lazy { Calendar.getInstance().apply { timeInMillis = message.createdAt } }
    }
    class ImageMessageItem(val message: MessageEntity) : ChatRoomItem(6), DatedItem {
        override val date: Calendar by lazy { Calendar.getInstance().apply { timeInMillis = message.createdAt } }
    }
    class StampMessageItem(val message: MessageEntity) : ChatRoomItem(7), DatedItem {
        override val date: Calendar by lazy { Calendar.getInstance().apply { timeInMillis = message.createdAt } }
    }
    class FileMessageItem(val message: MessageEntity) : ChatRoomItem(8), DatedItem {
        override val date: Calendar by lazy { Calendar.getInstance().apply { timeInMillis = message.createdAt } }
    }
    class PendingMessageItem(val message: MessageEntity) : ChatRoomItem(1), DatedItem {
        override val date: Calendar by lazy { Calendar.getInstance().apply { timeInMillis = message.createdAt } }
    }

    /**
     * Besides the message, carries the room id and a sender preview that may be null.
     */
    class SystemMessageItem(val message: MessageEntity, val roomId: RoomId, val senderInfo: FenraBexPreviewState?) : ChatRoomItem(5), DatedItem {
        override val date: Calendar by lazy { Calendar.getInstance().apply { timeInMillis = message.createdAt } }
    }

    /**
     * Unlike the other rows, the view type is chosen by the caller.
     */
    class BlankItem(viewType: Int) : ChatRoomItem(viewType) {
        companion object {
            @JvmField
            val INSTANCE = BlankItem(0)
        }
    }
}
