/*
 * Exposes a list holding at most one company-section footer. The footer is present only when the
 * company list has at least three entries.
 */
package app.search2

import io.reactivex.rxjava3.core.Observable

import app.observable.flows.toObservable

import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator

import app.search.section.SearchResultItem

class CompanyFooterStore(private val companiesStore: CompanyList) : ObservableList<SearchResultItem> {

    private val minimumCompanies = 3

    override fun observeChanges(): Observable<ListChange> {
        // Each company emission is ignored as a value; the map rereads this list's size to decide
        // whether the footer is visible.
        return companiesStore
            .companies
            .map {
                size > 0
            }
            .toObservable(size > 0)
    }


    override fun get(position: Int): SearchResultItem {
        if (position == 0 && size > 0) {
            return SearchResultItem.CompanySectionFooter(0)
        } else {
            throw IllegalStateException("Invalid index ($position) or size ($size).")
        }
    }

    /**
     * Example: two companies give size 0, while three or more give size 1.
     */
    override val size: Int
        get() = if (companiesStore.size < minimumCompanies) 0 else 1

    override fun iterator(): Iterator<SearchResultItem> {
        return ObservableListIterator(this)
    }
}
