package app.fenbera

import app.observable.list.ObservableList.ListChange

/**
 * Returns change.offsetBy(1). Nothing else in the change is used.
 */
object FirstItemMapper : mc.h_2<ListChange, Int> {
    override fun apply(change: ListChange): Int {
        return change.offsetBy(1)
    }
}
