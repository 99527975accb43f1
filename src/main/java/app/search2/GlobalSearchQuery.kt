/*
 * Realm query function that returns all Category rows whose id is ID_GLOBAL_SEARCH_RESULT. It
 * ignores the entity store argument.
 */
package app.search2

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.Category

class GlobalSearchQuery : Function2<RealmEntityStore, Realm, Any?> {
    override fun invoke(realmEntityStore: RealmEntityStore, realm: Realm): Any? {
        return realm
            .where(Category::class.java)
            .equalTo("id", "ID_GLOBAL_SEARCH_RESULT")
            .findAll()
    }
}
