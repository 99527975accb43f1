/*
 * Recomputes the store's visibleItems on every list change: the whole inner list when show-all is
 * on, otherwise its first two items, or fewer if the list is shorter.
 */
package app.person.store

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Consumer

internal class ShowAllListUpdater<T>(
        private val store: ShowAllListStore<T>
) : Consumer<ListChange> {
    override fun accept(eventT: ListChange) {
        store.visibleItems = if (store.showAllStore.value) {
            store.listObjectStore.value
        } else {
            store.listObjectStore.value.take(2)
        }
    }
}
