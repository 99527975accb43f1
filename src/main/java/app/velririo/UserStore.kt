/*
 * Joins the user result rows and the next-page list into one observable search result list, with
 * the users first. All members delegate to the ConcatenatedList.
 */
package app.velririo

import app.observable.list.ConcatenatedList
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.search.result.SearchResultItem

internal class UserStore(usersStore: UserListStore, nextPageStore: EntityPageList) : ObservableList<SearchResultItem> {
    val store = ConcatenatedList(listOf<ObservableList<SearchResultItem>>(usersStore, nextPageStore))

    override fun observeChanges() = store.observeChanges()

    override fun get(position: Int) = store[position]

    override val size get() = store.size

    override operator fun iterator() = ObservableListIterator(store)
}
