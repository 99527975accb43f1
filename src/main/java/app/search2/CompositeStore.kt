package app.search2

import io.reactivex.rxjava3.core.Observable

import app.observable.list.ConcatenatedList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import observablelist.map

import employee.cache.ResultMapper

import tabs.ItemSource

import app.search.section.SearchResultItem

class CompositeStore(companiesStore: CompanyList, personStore: PersonStore) :
    ItemSource {

    /**
     * This order sets the layout: companies, the company footer, the separator, then persons.
     * Positions index across all four lists in this order.
     */
    private val items: ConcatenatedList<SearchResultItem> = ConcatenatedList(
        listOf(
            map(companiesStore, ActionLogMapper()),
            CompanyFooterStore(companiesStore),
            CompanyPersonStore(companiesStore, personStore),
            map(personStore, ResultMapper(1))
        )
    )

    override fun observeChanges(): Observable<ListChange> {
        return items.observeChanges()
    }

    override fun get(position: Int): SearchResultItem {
        return items[position]
    }

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<SearchResultItem> = ObservableListIterator(this)
}
