/*
 * Deletes every result of the SENDING/ query built through a("SENDING/"). Then, in the room's
 * message list, it flags the last message whose visitor isMe as active when that message is a
 * thumbs-up.
 */
package app.chat

import io.realm.Realm

import app.person.util.isMe
import app.person.util.toContentType
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId
import app.realm.RealmEntityStore

import kotlin.jvm.functions.Function2

class ThumbsUpMarker(
    val roomId: RoomId
) : Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(entityStore: RealmEntityStore, realm: Realm) {
        val query = RealmQueries.execute(entityStore, "\$this\$execute", realm, "realm", MessageEntity::class.java)
        query.a("SENDING/")
        query.findAll().deleteAllFromRealm()
        val room = entityStore.findRoomEntity(realm, roomId)
            ?: ConversationEntity().apply {
                conversationId = roomId.value
            }
        // If none of the messages is mine, nothing is marked.
        val sentMyLastMessage = room.skills.filter { it.companyInfo?.isMe == true }.lastOrNull() ?: return
        // Only the last own message is checked, so [own thumbs-up, own text] marks nothing.
        if (sentMyLastMessage.toContentType() == MessageEntity.ContentType.THUMBS_UP) {
            sentMyLastMessage.isActive = true
        }
    }
}
