package app.cards

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function

/** Shifts a change of one store by the number of items of the stores before it. */
class ListSizeAccumulator(
    val store: CombinedPersonDetailStore,
    val listIndex: Int
) : Function<ObservableList.ListChange, ObservableList.ListChange> {

    /**
     * Example: if the stores before have sizes 3 and 2, an insert at 1 in store 2 becomes an
     * insert at 6.
     */
    override fun apply(e: ObservableList.ListChange): ObservableList.ListChange {
        val sizeBefore = store.latestValues.take(listIndex).sumOf { it.size }
        return e.offsetBy(sizeBefore)
    }
}
