/*
 * On each list change, copies every combined store's current value into the owner's snapshot list.
 */
package app.cards

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Consumer

class ValueUpdater(private val owner: CombinedItemsStore) : Consumer<ListChange> {
    override fun accept(t: ListChange) {
        // Refreshes every entry, not only the store that changed, so snapshot indexes stay aligned
        // with items.
        owner.items.forEachIndexed { i, store ->
            owner.values[i] = store.value
        }
    }
}
