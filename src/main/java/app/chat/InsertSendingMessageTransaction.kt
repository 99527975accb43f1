/*
 * Builds a placeholder row for a message that is still being sent and writes it into the given
 * Realm. SendMessageAction runs it by passing it to LiveRealm.addListener, which supplies the
 * entity store and the Realm; the room must already be stored there.
 */
package app.chat

import app.person.util.isMe
import app.realm.RealmEntityStore
import io.realm.Realm
import app.util4.Preconditions
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.datasource.realm.entity.MessageEntity.SendState
import net.dorviria.datasource.realm.entity.MessageEntity.SenderType
import net.dorviria.domain.chat.RoomId

/**
 * 送信中メッセージをRealmに挿入するトランザクション
 */
class InsertSendingMessageTransaction(
    private val body: String,
    private val roomId: RoomId
) : Function2<RealmEntityStore, Realm, Unit> {

    override fun invoke(p1: RealmEntityStore, p2: Realm) {
        val roomEntity = p1.findRoomEntity(p2, roomId)
        Preconditions.requireNonNullValue(roomEntity)
        // The id is the prefix plus the current epoch milliseconds, so 1234 gives "SENDING/1234";
        // copyToRealmOrUpdate replaces any stored row that has the same id.
        val sendingMessageId = "SENDING/${System.currentTimeMillis()}"
        p2.copyToRealmOrUpdate(
            MessageEntity().apply {
                this@apply.messageId = sendingMessageId
                this@apply.sortKey = body
                this@apply.kind = SenderType.USER.rawValue
                this@apply.sortOrder = SendState.SENDING.rawValue
                this@apply.timestamp = System.currentTimeMillis()
                this@apply.retryCount = MessageEntity.ContentType.TEXT.rawValue
                // first throws NoSuchElementException if none of the room's tags satisfies isMe.
                this@apply.sendState = roomEntity!!.tagList.first { it.isMe }
            }
        )
    }
}
