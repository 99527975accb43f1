/*
 * Runs one of two Realm actions, chosen by kind, on the payload it was built with.
 */
package app.cards2

import app.person.util.RoomJsonMapper
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

class RealmActionFunction(
    private val payload: Any,
    private val kind: Int
) : Function2<RealmEntityStore, Realm, Any?> {

    override fun invoke(p1: RealmEntityStore, p2: Realm): Any? {
        // Kind 0 needs a JsonNode payload, maps it into the realm and returns Unit. Any other kind
        // needs a String id. A payload of the wrong type fails the cast.
        return when (kind) {
            0 -> {
                RoomJsonMapper.fromJson(payload as JsonNode, p2)
                Unit
            }
            else -> {
                val id = payload as String
                // An unknown id returns null and copies nothing.
                val entity = p1.findTagEntity(p2, id) ?: return null
                p1.copyToRealm(entity, p2)
            }
        }
    }
}
