/*
 * Runs a query against an open Realm, chosen by kind: kind 0 returns every PersonProfile whose
 * personIdRaw equals the owner's person id. Any other kind looks up the owner's room entity and
 * returns it through copyFromRealm, or null when none is found.
 */
package app.person.store

import app.cards2.RoomEntityProvider
import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.PersonProfile

class RealmFunction(val owner: Any, val kind: Int) : (RealmEntityStore, Realm) -> Any? {
    /**
     * Kind 0 needs a PersonCardsStore owner; any other kind needs a RoomEntityProvider owner.
     */
    override fun invoke(context: RealmEntityStore, realm: Realm): Any? = when (kind) {
        0 -> realm.where(PersonProfile::class.java)
            .equalTo("personIdRaw", (owner as PersonCardsStore).personId.value)
            .findAll()
        else -> {
            val entity = context.findRoomEntity(realm, (owner as RoomEntityProvider).roomId)
            if (entity != null) context.copyFromRealm(entity, realm) else null
        }
    }
}
