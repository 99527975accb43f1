package app.chat

import app.person.util.RoomJsonMapper
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

/**
 * Stores one page of the chat room list in Realm: each room of the response's "rooms" array (or
 * of the response itself when it is the array) is written through RoomJsonMapper, which updates a
 * stored room with the same id. Runs inside the transaction that LiveRealm.addListener opens.
 */
class UpsertMessagesAction(
    private val jsonNode: JsonNode,
    private val refresh: Boolean,
    private val useCase: PreloadChatRoomsUseCase,
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        val rooms = jsonNode.get("rooms") ?: jsonNode
        rooms.forEach { room -> RoomJsonMapper.fromJson(room, realm) }
    }
}
