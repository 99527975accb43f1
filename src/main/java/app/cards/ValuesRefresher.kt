/*
 * Copies each store's current value into latestValues at that store's index, after
 * ListSizeAccumulator has already used the older sizes.
 */
package app.cards

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Consumer

class ValuesRefresher(val store: CombinedPersonDetailStore) : Consumer<ObservableList.ListChange> {
    override fun accept(it: ObservableList.ListChange) {
        store.itemStores.forEachIndexed { index, itemStore ->
            store.latestValues[index] = itemStore.value
        }
    }
}
