/*
 * Supplies a single company-section footer row, present only when the company store holds three or
 * more companies: 2 companies give size 0, 3 give size 1.
 */
package app.search2

import app.observable.flows.toObservable
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.search.section.SectionItem
import io.reactivex.rxjava3.core.Observable

class CompanyItemList(val companiesStore: CompanyList) : ObservableList<SectionItem> {
    /**
     * Each company emission is reduced to whether the footer row exists, and the current state is
     * passed to toObservable.
     */
    override fun observeChanges(): Observable<ObservableList.ListChange>
            = companiesStore.companies
        .map { size > 0 }
        .toObservable(size > 0)

    override val size: Int get() = if(companiesStore.size >= 3) 1 else 0

    override fun iterator(): Iterator<SectionItem> = ObservableListIterator(this)

    override fun get(index: Int): SectionItem = if(index == 0 && size > 0)
        SectionItem.CompanySectionFooter(0)
    else
        throw IllegalStateException("Invalid index ($index) or size ($size).")
}
