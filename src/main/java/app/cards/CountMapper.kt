package app.cards

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Function

// Shifts a store's change by the number of items of the stores before it
class CountMapper(
    private val owner: CombinedItemsStore,
    private val index: Int
) : Function<ListChange, ListChange> {
    /**
     * Sizes come from owner.values before this change is recorded. For example, sizes 2 and 3 with
     * index 2 give offset 5.
     */
    override fun apply(t: ListChange): ListChange {
        val c = owner.values.filterIndexed { i, _ ->
            i < index
        }.fold(0) { c, items ->
            c + items.size
        }
        return t.offsetBy(c)
    }
}
