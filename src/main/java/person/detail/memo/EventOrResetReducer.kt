/*
 * Replaces a list change with a full DataSetChanged reset when the int is 0, and otherwise passes
 * the event through.
 */
package person.detail.memo

import app.observable.list.ObservableList

/**
 * イベントとresetイベントとのマージ関数
 */
class EventOrResetReducer : (ObservableList.ListChange, Int) -> ObservableList.ListChange {
    override fun invoke(event: ObservableList.ListChange, t2: Int): ObservableList.ListChange = when (t2) {
        0 -> ObservableList.ListChange.DataSetChanged()
        else -> event
    }
}
