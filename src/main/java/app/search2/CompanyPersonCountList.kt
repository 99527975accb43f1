/*
 * Supplies one separator row between the company and person sections, shown only while both the
 * company store and the person query are non-empty. A change in either source re-evaluates it.
 */
package app.search2

import app.observable.flows.toObservable
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.search.section.SectionItem
import io.reactivex.rxjava3.core.Observable

class CompanyPersonCountList(
    val companiesStore: CompanyList,
    val personStore: RealmPersonList
) : ObservableList<SectionItem> {
    override fun observeChanges(): Observable<ObservableList.ListChange>
            = Observable
        .merge(companiesStore.companies, personStore.sharedChange)
        .map { size > 0 }
        .toObservable(size > 0)

    override val size
        get() = if(companiesStore.size > 0 && personStore.size > 0) 1 else 0

    override fun iterator(): Iterator<SectionItem> = ObservableListIterator(this)

    /**
     * Only index 0 is valid, and only while size is 1; any other call throws
     * IllegalStateException.
     */
    override fun get(index: Int) = if(index == 0 && size > 0)
        SectionItem.Separator(0)
    else
        throw IllegalStateException("Invalid index ($index) or size ($size).")

}
