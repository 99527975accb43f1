/*
 * Exposes the groups of the first GroupListEntity as an observable list of search results.
 * RealmItemList fetches them through userResultsFetcher and maps each entry with UserMapper, and
 * every member delegates to it.
 */
package app.velririo

import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import app.search.result.SearchResultItem

internal class UserListStore(realmManager: LiveRealm) : ObservableList<SearchResultItem> {

    val store = RealmItemList(realmManager, userResultsFetcher, UserMapper())

    override fun observeChanges() = store.observeChanges()

    override fun get(position: Int) = store[position]

    override val size get() = store.size

    override operator fun iterator() = ObservableListIterator(store)
}
