/*
 * Writes a local placeholder message for a stamp that is being sent, inside a Realm transaction
 * the caller supplies. SendStampSubscriber runs it through realmManager.executeTransaction before
 * it emits success.
 */
package app.chat3

import app.person.util.isMe
import app.realm.RealmEntityStore
import app.util4.Preconditions
import io.realm.Realm
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId

class InsertSendingStampAction(
    private val stampCode: String,
    private val roomId: RoomId,
) : Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        val room = store.findRoomEntity(realm, roomId)
        Preconditions.requireNonNullValue(room)
        val message = MessageEntity().apply {
            // The id is the "SENDING/" prefix followed by the current time in milliseconds.
            messageId = "SENDING/" + System.currentTimeMillis()
            quotedText = stampCode
            kind = MessageEntity.SenderType.USER.rawValue
            sortOrder = MessageEntity.SendState.SENDING.rawValue
            timestamp = System.currentTimeMillis()
            retryCount = MessageEntity.ContentType.STAMP.rawValue
            // first throws NoSuchElementException when no entry in the room's tagList satisfies
            // isMe, so the room must list one.
            sendState = room!!.tagList.first { it.isMe }
        }
        realm.copyToRealmOrUpdate(message)
    }
}
