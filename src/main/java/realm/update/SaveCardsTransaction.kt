/*
 * Appends one step of card records to the single ItemListEntity inside a Realm transaction. On
 * step 1 the list is replaced first, and every step records the count, whether the step was empty
 * and the next priority.
 */
package realm.update

import app.realm.RealmEntityStore
import json.requireNonNullValue
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.ItemListEntity

internal class SaveCardsTransaction(
        private val cards: ArrayList<CardRecord>,
        private val holder: RealmManagerHolder,
        private val step: Int,
        private val count: Int
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // Copies each record into Realm, updating any existing one by primary key, so the list
        // holds only managed objects.
        val managed = cards.map { realm.copyToRealmOrUpdate(it) }
        val item = realm
                .where(ItemListEntity::class.java)
                .findFirst().requireNonNullValue()

        // On the first step, start over with a new list
        with(holder) {
            if (step == 1) {
                item.items = RealmList()
            }
            item.items.addAll(managed)
            item.count = count
            item.active = managed.isNotEmpty()
            // Priority is step plus one; for example, step 3 leaves 4.
            item.priority = step + 1
        }
    }

}
