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
        // The preload is the first page of the list its flag (the is_visible query) names, so it
        // replaces the rooms kept in that list's TagEntity; enabled stays on while a full page came.
        val tag = store.findFlaggedEntity(realm, refresh)
        tag?.getTags()?.clear()
        rooms.forEach { room ->
            val entity = RoomJsonMapper.fromJson(room, realm)
            tag?.let { store.saveEntity(it, entity) }
        }
        tag?.setEnabled(rooms.size() >= useCase.limit)
    }
}
