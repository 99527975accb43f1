/*
 * Presents the company rows followed by the optional next-page row as one observable list.
 * Changes, indexing, size and iteration all delegate to a ConcatenatedList of the two stores.
 */
package app.velririo

import app.observable.list.ConcatenatedList
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.search.result.CompanyListItem

internal class CompanyAndContainerStore(usersStore: CompanyStore, nextPageStore: ContainerStore) : ObservableList<CompanyListItem> {
    val store = ConcatenatedList(listOf<ObservableList<CompanyListItem>>(usersStore, nextPageStore))

    override fun observeChanges() = store.observeChanges()

    override fun get(position: Int) = store[position]

    override val size get() = store.size

    override operator fun iterator() = ObservableListIterator(store)
}
