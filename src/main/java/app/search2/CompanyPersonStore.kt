/*
 * Provides a one-item separator list that sits between the company and person sections. The
 * separator is present only while both lists are non-empty.
 */
package app.search2

import io.reactivex.rxjava3.core.Observable

import app.observable.flows.toObservable

import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator

import app.search.section.SearchResultItem

class CompanyPersonStore(private val companiesStore: CompanyList, private val personStore: PersonStore) : ObservableList<SearchResultItem> {
    override fun observeChanges(): Observable<ListChange> {
        // A change from either source triggers a recheck of visibility from the current sizes, not
        // from the emitted values.
        return Observable.merge(companiesStore.companies, personStore.observeChanges()).map {
            size > 0
        }.toObservable(size > 0)
    }

    override fun get(position: Int): SearchResultItem {
        if (position == 0 && size > 0) {
            return SearchResultItem.Separator(0)
        } else throw IllegalStateException("Invalid index ($position) or size ($size).")
    }

    /**
     * Example: three companies and no people give 0, and one company and one person give 1.
     */
    override val size: Int
        get() = when {
            companiesStore.size > 0 && personStore.size > 0 -> 1
            else -> 0
        }

    override fun iterator(): Iterator<SearchResultItem> = ObservableListIterator(this)

}
