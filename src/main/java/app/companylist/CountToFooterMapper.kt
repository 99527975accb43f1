/*
 * Turns a row index into an ItemChanged change for that position; no count value travels with it.
 */
package app.companylist

import io.reactivex.rxjava3.functions.Function
import app.observable.list.ObservableList

object CountToFooterMapper : Function<Int, ObservableList.ListChange.ItemChanged> {
    override fun apply(index: Int): ObservableList.ListChange.ItemChanged =
        ObservableList.ListChange.ItemChanged(index)
}
