package app.feed

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Function

/**
 * Throws away the incoming change and returns DataSetChanged, so subscribers must reload the whole
 * list.
 */
class ItemMapper : Function<ListChange, ListChange> {
    override fun apply(it: ListChange): ListChange {
        return ListChange.DataSetChanged()
    }
}
