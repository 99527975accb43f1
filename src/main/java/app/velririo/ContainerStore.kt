/*
 * Supplies the optional next-page row that follows the company rows. It is backed by a
 * RealmPageList over the first ItemListEntity, mapped to a NextPage item and given
 * nextPageSelector, which reads the entity's active flag.
 */
package app.velririo

import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import app.search.result.CompanyListItem

internal class ContainerStore(realmManager: LiveRealm) : ObservableList<CompanyListItem> {

    val store = RealmPageList(realmManager, pageContainerFetcher, ContainerToItemMapper(), nextPageSelector)

    override fun observeChanges() = store.observeChanges()

    override fun get(position: Int) = store[position]

    // A single "next page" row while more pages are available.
    override val size get() = if (store.hasNextPage()) 1 else 0

    override operator fun iterator() = ObservableListIterator(store)
}
