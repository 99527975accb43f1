/*
 * Replaces the change that comes with index 0 by DataSetChanged and passes every later change
 * through unchanged, so the first change seen becomes a full reload.
 */
package app.person.store

import app.observable.list.ObservableList.ListChange
import kotlin.jvm.functions.Function2

internal class EventReducer : Function2<ListChange, Int, ListChange> {
    override fun invoke(
        event: ListChange,
        index: Int,
    ): ListChange {
        return when (index) {
            0 -> ListChange.DataSetChanged()
            else -> event
        }
    }
}
