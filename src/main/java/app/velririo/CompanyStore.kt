/*
 * Exposes the companies of the first ItemListEntity in Realm as an observable list of company
 * items. RealmItemList loads them through companiesFetcher and maps each record with
 * CompanyMapper, and every member delegates to it.
 */
package app.velririo

import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import app.search.result.CompanyListItem

internal class CompanyStore(realmManager: LiveRealm) : ObservableList<CompanyListItem> {

    val store = RealmItemList(realmManager, companiesFetcher, CompanyMapper())

    override fun observeChanges() = store.observeChanges()

    override fun get(position: Int) = store[position]

    override val size get() = store.size

    override operator fun iterator() = ObservableListIterator(store)
}
