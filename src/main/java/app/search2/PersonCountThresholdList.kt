/*
 * Supplies a single person-section footer row once the person query holds 30 or more persons, so
 * 29 persons give none. It re-evaluates on every shared person change.
 */
package app.search2

import app.observable.flows.toObservable
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.search.section.SectionItem
import io.reactivex.rxjava3.core.Observable

class PersonCountThresholdList(val personStore: RealmPersonList) : ObservableList<SectionItem> {
    override fun observeChanges(): Observable<ObservableList.ListChange>
            = personStore.sharedChange
        .map{_ -> size > 0 }
        .toObservable(size > 0)

    override val size
        get() = if(personStore.size >= 30) 1 else 0

    override fun iterator(): Iterator<SectionItem> = ObservableListIterator(this)

    /**
     * Only index 0 while size is 1 yields the footer; any other index throws
     * IllegalStateException.
     */
    override fun get( index: Int) =
        if(index == 0 && size > 0)
            SectionItem.UserSectionFooter(0)
        else
            throw IllegalStateException("Invalid index ($index) or size ($size).")
}
