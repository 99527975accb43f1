/*
 * Runs one of two Realm operations chosen by kind, with owner cast to match. With kind 0, owner is
 * person JSON that is written into a person found or created by person_id and marked ME, and the
 * result is Unit. Any other kind treats owner as a RoomId and returns that room's isVerified flag.
 */
package app.background

import app.person.util.RealmPersonMapper
import app.realm.RealmEntityStore
import app.util4.Preconditions
import json.getRequiredLong
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.person.PersonId
import enums.UserRelation

class RealmQueryFunction(private val owner: Any, private val kind: Int) : (RealmEntityStore, Realm) -> Any {
    override fun invoke(store: RealmEntityStore, realm: Realm): Any {
        when (kind) {
            0 -> {
                val asJsonNode = owner as JsonNode
                val person = RealmPersonMapper.findOrCreatePerson(realm, PersonId(getRequiredLong("person_id", asJsonNode)))
                person.kind = UserRelation.ME
                RealmPersonMapper.fillPersonFromJson(realm, person, asJsonNode)
                return Unit
            }
            else -> {
                val findRoomEntity = store.findRoomEntity(realm, owner as RoomId)
                // The looked-up room is required to be non-null before its flag is read.
                Preconditions.requireNonNullValue(findRoomEntity)
                return findRoomEntity.isVerified
            }
        }
    }
}
