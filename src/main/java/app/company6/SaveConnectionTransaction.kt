/*
 * Writes a CachedEntityList named MY_CONNECTION with no items into the realm through
 * copyToRealmOrUpdate, which inserts it or updates the stored copy.
 */
package app.company6

import app.realm.CachedEntityList
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmList

class SaveConnectionTransaction : Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        val cachedList = CachedEntityList().apply {
            name = "MY_CONNECTION"
            items = RealmList()
        }
        realm.copyToRealmOrUpdate(cachedList)
    }
}
