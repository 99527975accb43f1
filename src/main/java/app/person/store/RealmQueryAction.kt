/*
 * Runs one Realm operation chosen by code, with payload cast to the type that branch needs: 0
 * finds PersonProfile rows for the store's personId, 1 finds ConversationEntity rows for a RoomId,
 * and any other code stores cached entities under one named list. A payload of the wrong type
 * throws ClassCastException.
 */
package app.person.store

import app.realm.CachedEntity
import app.realm.CachedEntityList as DeepLinkConnection
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.chat.RoomId

class RealmQueryAction(
    val payload: Any,
    val code: Int,
) : Function2<RealmEntityStore, Realm, Any> {
    override fun invoke(store: RealmEntityStore, realm: Realm): Any {
        when (code) {
            0 -> {
                val query = realm.where(PersonProfile::class.java)
                return query
                    .equalTo("personIdRaw", (payload as RealmExchangeDateItemStore).personId.value)
                    .findAll()
            }
            1 -> {
                val query = realm.where(ConversationEntity::class.java)
                return query
                    .equalTo("id", (payload as RoomId).value)
                    .findAll()
            }
            else -> {
                val query = realm.where(DeepLinkConnection::class.java)
                query.equalTo("name", "MY_CONNECTION")
                // Looks up the single list named MY_CONNECTION and creates it on first use, so
                // later calls reuse it.
                var connection = query.findFirst()
                if (connection == null) {
                    val created = DeepLinkConnection()
                    created.name = "MY_CONNECTION"
                    connection = realm.copyToRealmOrUpdate(created)
                }
                @Suppress("UNCHECKED_CAST")
                val entities = payload as ArrayList<CachedEntity>
                // copyToRealmOrUpdate needs an open write transaction and updates rows whose
                // primary key already exists.
                val copied = entities.map { realm.copyToRealmOrUpdate(it) }
                val realmList = RealmList<CachedEntity>()
                for (entity in copied) {
                    realmList.add(entity)
                }
                // Replaces the list's whole contents; earlier items drop out of it.
                connection.items = realmList
                return Unit
            }
        }
    }
}
