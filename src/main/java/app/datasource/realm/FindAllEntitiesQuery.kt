/*
 * Function object that returns every KeyValueEntity row in the given Realm, with no filter or
 * sort; RealmEntityList passes it as the query for its change stream.
 */
package app.datasource.realm

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.KeyValueEntity

class FindAllEntitiesQuery(
    val owner: RealmEntityList
) : (RealmEntityStore, Realm) -> RealmResults<KeyValueEntity> {
    override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<KeyValueEntity> {
        return realm.where(KeyValueEntity::class.java).findAll()
    }
}
