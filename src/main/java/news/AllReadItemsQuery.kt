/*
 * Query function that returns every NotificationEntity row in the given Realm as live results,
 * with no filter or sort order applied.
 */
package news

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.NotificationEntity

class AllReadItemsQuery(
    private val converter: NewsList
) : Function2<RealmEntityStore, Realm, RealmResults<NotificationEntity>> {
    override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<NotificationEntity> {
        return realm.where(NotificationEntity::class.java)
            .findAll()
    }
}
