/*
 * Inserts the held Task2 into the given Realm, or overwrites the stored object that has the same
 * primary key.
 */
package image

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.Task2

class SaveEntityTransaction(val entity: Task2) :
    Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(p1: RealmEntityStore, realm: Realm) {
        realm.copyToRealmOrUpdate(entity)
    }
}
