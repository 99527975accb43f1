/*
 * Queries all SyncMarker rows whose personId field equals the store's person id, reading the id on
 * each call and ignoring the RealmEntityStore argument.
 */
package person.detail.memo

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.SyncMarker

internal class PersonRealmQuery (
    private val store: ProfileShareStateStoreImpl
) : (RealmEntityStore, Realm) -> RealmResults<SyncMarker> {
    override fun invoke(
        _r: RealmEntityStore,
        realm: Realm,
    ): RealmResults<SyncMarker> = realm
        .where(SyncMarker::class.java)
        .equalTo("personId", store.personId.value)
        .findAll()

}
