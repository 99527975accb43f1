/*
 * Maps each incoming list change to the result of calling offsetBy(1) on it.
 */
package app.fenbera

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Function

object FirstImageMapper : Function<ListChange, ListChange> {
    override fun apply(change: ListChange): ListChange {
        return change.offsetBy(1)
    }
}
