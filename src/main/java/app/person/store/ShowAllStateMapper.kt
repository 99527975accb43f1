/*
 * Maps a show-all toggle to an insert or a removal of the items from index 2 to the end; for five
 * inner items both cases cover indices 2, 3 and 4.
 */
package app.person.store

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Function

internal class ShowAllStateMapper<T>(
        private val store: ShowAllListStore<T>
) : Function<Boolean, ListChange> {
    override fun apply(t: Boolean): ListChange {
        val isShowAll = t
        return if (isShowAll) {
            val range = 2 until store.listObjectStore.value.size
            ListChange.ItemRangeInserted(range)
        } else {
            val range = 2 until store.listObjectStore.value.size
            ListChange.ItemRangeRemoved(range)
        }
    }
}
