package app.realm

import io.realm.Realm
import io.realm.RealmList

/**
 * Replaces the connections of the "MY_CONNECTION" list, which CompanyConnectionList shows, with
 * [connections] in one write. [kind] is the case number the caller passes (2); it selects nothing.
 */
class SaveConnectionsTransaction(
    private val connections: List<CachedEntity>,
    @Suppress("unused") private val kind: Int,
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        realm.executeTransaction { r ->
            val list = r.where(CachedEntityList::class.java).equalTo("id", "MY_CONNECTION").findFirst()
                ?: CachedEntityList().apply { name = "MY_CONNECTION"; items = RealmList() }
            // The connections of the previous load go, so an id is stored once.
            list.items?.toList()?.forEach { (it as CachedEntity).deleteFromRealm() }
            list.items = connections.map { r.copyToRealmOrUpdate(it) }.toCollection(RealmList())
            r.copyToRealmOrUpdate(list)
        }
    }
}
