/*
 * Turns the colleagues paging source into list items, shown only while the company status says the
 * user has joined. Status flips and colleague changes are merged into one trigger stream. Each
 * trigger takes a fresh snapshot. The last emitted list is cached for synchronous reads.
 */
package app.company.status

import app.company4.CompanyStatus
import app.company4.CompanyStatusSource
import app.company4.ListItem
import app.company4.ListItemsSource
import app.observable.list.ObservableList
import app.observable.list.toList
import app.pagination.PersonPagingSource
import app.person2.PersonListItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ColleaguesListStore(
    private val companyStatusStore: CompanyStatusSource,
    private val colleaguesStore: PersonPagingSource
) : ListItemsSource {

    /**
     * Reduces a company status to its joined flag, so distinctUntilChanged reacts only when
     * membership flips.
     */
    private object ColleagueItemsExtractor : Function<CompanyStatus, Boolean> {
        override fun apply(status: CompanyStatus): Boolean {
            return status.isJoined
        }
    }

    /**
     * Turns a joined-flag change into a DataSetChanged, so it can be merged with real list
     * changes.
     */
    private object EmptyItemMapper : Function<Boolean, ObservableList.ListChange.DataSetChanged> {
        override fun apply(t: Boolean): ObservableList.ListChange.DataSetChanged {
            return ObservableList.ListChange.DataSetChanged()
        }
    }

    private object ToItemListMapper : Function<List<PersonListItem.PersonListItemData>, List<ListItem>> {
        override fun apply(t: List<PersonListItem.PersonListItemData>): List<ListItem> {
            return t.map { ListItem.ColleagueItem(it) }
        }
    }

    override fun observe(): Observable<List<ListItem>> {
        val changes = colleaguesStore.observeChanges()
        val status = companyStatusStore.observe().map(ColleagueItemsExtractor)
        val statusChangeSignal = status.distinctUntilChanged().map(EmptyItemMapper)

        // Colleague changes are dropped while not joined. A flip to not-joined still gets through
        // as a status signal, so the list empties at once.
        val value = Observable.merge(
            statusChangeSignal,
            changes.filter { companyStatusStore.value.isJoined }
        ).map {
            when (companyStatusStore.value.isJoined) {
                true -> colleaguesStore.toList()
                false -> emptyList()
            }
        }.map(ToItemListMapper)
        // Until the stream is subscribed and emits, value stays the empty list.
        return value.doOnNext { cachedItems = it }
    }

    private var cachedItems: List<ListItem> = emptyList()

    override val value: List<ListItem>
        get() = cachedItems
}
