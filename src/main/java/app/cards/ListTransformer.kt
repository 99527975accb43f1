/*
 * Ignores the built list and always reports a change to the whole data set.
 */
package app.cards

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function

object ListTransformer : Function<List<*>, Any?> {
    override fun apply(o: List<*>?): Any? = ObservableList.ListChange.DataSetChanged()
}
