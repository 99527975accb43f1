/*
 * Maps every list, even an empty one, to a fresh DataSetChanged and ignores its contents.
 */
package app.card2

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function
import profile.Career

object ListTransformer : Function<List<Career>, Any> {
    override fun apply(it: List<Career>): Any = ObservableList.ListChange.DataSetChanged()
}
