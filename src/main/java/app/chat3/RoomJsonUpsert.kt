/*
 * Maps a room JSON into a room object and copies it onto the stored entity flagged by its
 * isVerified value, when one exists. It then deletes the mapped object whether or not a match was
 * found.
 */
package app.chat3

import app.person.util.RoomJsonMapper
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

class RoomJsonUpsert(private val json: JsonNode) : Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        val newRoom = RoomJsonMapper.fromJson(json, realm)
        store.findFlaggedEntity(realm, newRoom.isVerified)?.let {
            store.updateEntity(it, newRoom)
        }
        store.deleteEntity(newRoom)
    }
}
