/*
 * Turns each Realm result snapshot into a list of domain values by running transform on every
 * element, then passes that list downstream.
 */
package app.realm

import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.rx.CollectionChange
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T : RealmModel, R>(
    private val downstream: FlowCollector<List<R>>,
    private val transform: (T) -> R
) : FlowCollector<CollectionChange<RealmResults<T>>> {

    override suspend fun emit(value: CollectionChange<RealmResults<T>>) {
        // The whole collection is mapped again on every change, so the cost grows with the result
        // size.
        val mapped = value.collection.map { transform(it) }
        downstream.emit(mapped)
    }
}
