/*
 * Wraps another store so that only its first two items are visible unless show-all is on. Changes
 * from the inner store pass straight through. Toggles of the show-all flag are deduplicated,
 * dropped while the inner list has two or fewer items, and turned into inserts or removals from
 * index 2 on. ShowAllListUpdater then refreshes visibleItems on each event.
 */
package app.person.store

import app.observable.list.ObservableList.ListChange
import observable.store.ObservableStore
import app.persondetail2.PersonDetailBooleanFlow
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable

class ShowAllListStore<T>(
        val showAllStore: PersonDetailBooleanFlow,
        val listObjectStore: ObservableStore<T>,
) : ObservableStore<T> {

    var visibleItems: List<T> = listObjectStore.value

    private val sharedItems: Observable<ListChange> = Observable.merge(
            listObjectStore.events(),
            showAllStore.storage
                    .observe()
                    .distinctUntilChanged()
                    .filter(SwitchingMapper(this, 0))
                    .map(ShowAllStateMapper(this))
                    .share()
    )
            .observeOnMainObservable()
            .doOnNext(ShowAllListUpdater(this))
            .share()

    override fun events(): Observable<ListChange> {
        return sharedItems.hide()
    }

    override val value: List<T>
        get() = if (showAllStore.value) listObjectStore.value else listObjectStore.value.take(2)
}
