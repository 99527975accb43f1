/*
 * Ignores its input and maps every emission to a new ObservableList DataSetChanged change.
 */
package app.hiring.click

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function

object ToEmptyMapper : Function<Any, ObservableList.ListChange> {
    override fun apply(t: Any): ObservableList.ListChange {
        return ObservableList.ListChange.DataSetChanged()
    }
}
