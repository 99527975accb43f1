/*
 * A two-argument function that runs with a store and a Realm. Kind 0 sets the found entity's
 * gender to target. Any other kind takes the profile field of a JSON target and upserts it into
 * the Realm through PersonMapper.
 */
package app.person.data

import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import app.realm.RealmEntityStore
import app.person.util.PersonMapper
import profile.Gender

class ProfileRealmFunction(
    val target: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val store = p1 as RealmEntityStore
        val realm = p2 as Realm
        when (kind) {
            0 -> {
                val entity = store.findAllEntities(realm)
                entity.gender = target as Gender
            }
            else -> {
                // Jackson's get returns null when the field is absent, and that null goes to
                // upsertPersonFromJson unchanged.
                val profileNode = (target as JsonNode).get("profile")
                PersonMapper.upsertPersonFromJson(profileNode, realm)
            }
        }
        return Unit
    }
}
