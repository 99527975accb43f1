/*
 * Writes the given status's value into statusRaw of the entity returned by findAllEntities;
 * updateStatus runs it inside executeTransaction.
 */
package app.myprofile2

import io.realm.Realm
import enums.IntentType
import app.realm.RealmEntityStore

class UpdateStatusTransaction(private val status: IntentType) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        store.findAllEntities(realm).statusRaw = status.value
    }
}
