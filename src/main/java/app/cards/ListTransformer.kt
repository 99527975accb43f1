package app.cards

import app.observable.list.ObservableList

/**
 * Accepts a null list, and the result is typed Any?, so callers must cast it.
 */
object ListTransformer : mc.h_2<List<*>, Any?> {
    override fun apply(o: List<*>?): Any? = ObservableList.ListChange.DataSetChanged()
}
