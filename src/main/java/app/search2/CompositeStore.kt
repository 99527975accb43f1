/*
 * Joins four lists into one item source in display order: mapped companies, the company footer,
 * the separator, then people. Positions, size and change events all come from the concatenated
 * list, so a position counts across the sections in that order.
 */
package app.search2

import io.reactivex.rxjava3.core.Observable

import app.observable.list.ConcatenatedList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.observable.list.map


import tabs.ItemSource

import app.search.section.SearchResultItem

class CompositeStore(companiesStore: CompanyList, personStore: PersonStore) :
    ItemSource {

    /**
     * The footer and separator read the same company and person stores as the sections around
     * them, so reordering this list changes what appears between the sections.
     */
    private val items: ConcatenatedList<SearchResultItem> = ConcatenatedList(
        listOf(
            companiesStore.map(ActionLogMapper()),
            CompanyFooterStore(companiesStore),
            CompanyPersonStore(companiesStore, personStore),
            personStore.map { it as SearchResultItem }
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
