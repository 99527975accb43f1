package app.fenbera

import app.observable.list.ObservableList.ListChange

/**
 * Returns change.offsetBy(1). Nothing else in the change is used.
 */
object FirstImageMapper : mc.h_2<ListChange, ListChange> {
    override fun apply(change: ListChange): ListChange {
        return change.offsetBy(1)
    }
}
