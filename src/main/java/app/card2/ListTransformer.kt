package app.card2

import app.observable.list.ObservableList
import profile.Career

/**
 * Returns Any, so callers get no static type for the result.
 */
object ListTransformer : mc.h_2<List<Career>, Any> {
    override fun apply(it: List<Career>): Any = ObservableList.ListChange.DataSetChanged()
}
