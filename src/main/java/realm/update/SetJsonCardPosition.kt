/*
 * Overwrites count on the first GroupListEntity with the given position, inside a Realm
 * transaction.
 */
package realm.update

import app.realm.RealmEntityStore
import util.requireNonNullValue
import io.realm.Realm
import net.dorviria.datasource.realm.entity.GroupListEntity

internal class SetJsonCardPosition(
    private val position: Int
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // Leaves the groups list and the other fields unchanged.
        realm.where(GroupListEntity::class.java)
            .findFirst().requireNonNullValue()
            .count = position
    }
}
