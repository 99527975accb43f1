/*
 * Overwrites count on the first ItemListEntity with the given position, inside a Realm
 * transaction.
 */
package realm.update

import app.realm.RealmEntityStore
import util.requireNonNullValue
import io.realm.Realm
import net.dorviria.datasource.realm.entity.ItemListEntity

internal class SetCardPosition(
    private val position: Int
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // Leaves the items list and the other fields unchanged.
        realm.where(ItemListEntity::class.java)
            .findFirst().requireNonNullValue()
            .count = position
    }
}
