package app.hiring.click

import app.observable.list.ObservableList
import mc.Function3

object ToEmptyMapper : Function3<Any, ObservableList.ListChange> {
    /**
     * The input is ignored, and the result always signals a full data-set change.
     */
    override fun apply(t: Any): ObservableList.ListChange {
        return ObservableList.ListChange.DataSetChanged()
    }
}
