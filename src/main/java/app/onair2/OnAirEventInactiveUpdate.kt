/*
 * Realm transaction step that finds the first cached list entity whose id equals the event id and
 * sets its expd flag to the given value.
 */
package app.onair2

import app.realm.RealmEntityStore
import cache.model.ItemListEntity
import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.domain.onAir.OnAirEventId

class OnAirEventInactiveUpdate(private val eventId: OnAirEventId, private val enabled: Boolean) :
    Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(_this: RealmEntityStore, realm: Realm) {
        // With no matching row, findFirst returns null and the write is skipped.
        realm
            .where<ItemListEntity>()
            .equalTo("id", eventId.value)
            .findFirst()
            ?.expd = enabled
    }
}
