/*
 * Resets the first ItemListEntity in the Realm to an empty, inactive list with priority 1, as a
 * transaction body.
 */
package realm.update

import app.realm.RealmEntityStore
import json.requireNonNullValue
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.ItemListEntity

internal class ResetCardState : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        with(realm.where(ItemListEntity::class.java).findFirst().requireNonNullValue()) {
            items = RealmList()
            active = false
            // Priority 1 is one less than the 2 that SaveCardsTransaction writes after step 1.
            priority = 1
        }
    }

}
