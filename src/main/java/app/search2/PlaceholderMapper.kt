/*
 * Discards the details of any ListChange and replaces it with a new DataSetChanged, so observers
 * learn only that the whole data set changed.
 */
package app.search2

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Function

object PlaceholderMapper :
    Function<ListChange, ListChange.DataSetChanged> {
    override fun apply(holder: ListChange): ListChange.DataSetChanged {
        return ListChange.DataSetChanged()
    }
}
