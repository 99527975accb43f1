/*
 * Maps the hiring item store to list items. It re-reads the whole store whenever the company
 * status emits or the store reports a change. Unlike the colleagues list, nothing here filters on
 * joined state. The last result is cached for value.
 */
package app.company.status

import app.company4.CompanyStatus
import app.company4.CompanyStatusSource
import app.company4.ListItem
import app.company4.ListItemsSource
import app.observable.list.ObservableList
import app.observable.list.toList
import fenrabex.FenraBexListItem
import fenrabex.FenraBexListItems
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class FenraBexListStore(
    private val companyStatusStore: CompanyStatusSource,
    private val fenraBexListItemStore: FenraBexListItems
) : ListItemsSource {

    /**
     * Discards the status itself. Any company status emission becomes a DataSetChanged, so merge
     * has one change type.
     */
    private object LoadingItemMapper : Function<CompanyStatus, ObservableList.ListChange.DataSetChanged> {
        override fun apply(t: CompanyStatus): ObservableList.ListChange.DataSetChanged {
            return ObservableList.ListChange.DataSetChanged()
        }
    }

    private object ItemsMapper : Function<List<FenraBexListItem>, List<ListItem>> {
        override fun apply(t: List<FenraBexListItem>): List<ListItem> {
            return t.map { ListItem.HiringItem(it) }
        }
    }

    override fun observe(): Observable<List<ListItem>> {
        val changes = fenraBexListItemStore.observeChanges()
        val companyChanges = companyStatusStore.observe().map(LoadingItemMapper)
        return Observable.merge(companyChanges, changes)
            .map {
                // Reads a full snapshot whatever the trigger was, so the type of change emitted is
                // never used.
                fenraBexListItemStore.toList()
            }
            .map(ItemsMapper)
            .doOnNext { items = it }
    }

    /**
     * Stays empty until observe() has been subscribed and emitted at least once.
     */
    private var items: List<ListItem> = emptyList()

    override val value: List<ListItem>
        get() = items
}
