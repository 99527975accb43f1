package app.person.store

import app.rx.zip.RxOptional
import io.realm.rx.CollectionChange

/**
 * Kind 1 (a RoomEntityProvider's query): the first row of each query change, empty when the room
 * has none, so the provider's stream only carries a room that exists.
 */
class ItemListLambda(val owner: Any, val kind: Int) : (Any) -> RxOptional<Any> {
    override fun invoke(change: Any): RxOptional<Any> =
        RxOptional((change as CollectionChange<*>).collection.firstOrNull())
}
