/*
 * Typed Realm operations that take an entity store and an open Realm and return a result, so a
 * caller such as LiveRealm.read can run them as one function value.
 */
package app.cards2

import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import net.dorviria.datasource.realm.entity.JobEntity
import net.dorviria.domain.fenraBex.FenraBexId
import preconditions.requireNonNullValue
import app.realm.RealmEntityStore
import app.person.util.RoomJsonMapper

sealed class RealmAction<R> : Function2<RealmEntityStore, Realm, R> {
    class FindRequiment(private val fenraBexId: FenraBexId) :
        RealmAction<JobEntity>() {
        override fun invoke(read: RealmEntityStore, realm: Realm): JobEntity {
            // Matches the "id" field against fenraBexId.value and keeps the first hit.
            val entity = realm.where(JobEntity::class.java)
                .equalTo("id", fenraBexId.value)
                .findFirst()
            requireNonNullValue(entity)
            // The result goes through the store's copyToRealm with the same Realm before it is
            // returned.
            return read.copyToRealm(entity!!, realm)
        }
    }

    class SaveMessages(private val json: JsonNode) :
        RealmAction<Unit>() {
        override fun invoke(read: RealmEntityStore, realm: Realm) {
            json
                .let {
                    // The whole JSON tree and the Realm go to RoomJsonMapper.fromJson. Its result
                    // is ignored, so the action yields Unit.
                    RoomJsonMapper.fromJson(
                        it,
                        realm
                    )
                }
        }
    }
}
