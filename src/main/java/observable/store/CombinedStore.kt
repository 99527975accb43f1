package observable.store

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Joins several list stores into one list, in the order the stores were given.
 */
class CombinedStore<T>(listObjectStoreList: List<ObservableStore<T>>) : ObservableStore<T> {
    /**
     * Holds each store's list as last copied, not the sizes.
     */
    private val sizes: MutableList<List<T>> = MutableList(listObjectStoreList.size) { listObjectStoreList[it].value }

    private val shared: Observable<ListChange> = run {
        val observables: MutableList<Observable<ListChange>> = mutableListOf()

        listObjectStoreList.forEachIndexed { index, store ->
            observables.add(
                store.events().map { event ->
                    // Shift the event by the number of items held by the stores before this one
                    val count = sizes.take(index).fold(0) { acc: Int, ts: List<T> -> acc + ts.size }
                    // Runs before CombinedUpdater, so the shift uses the lists as they were before
                    // this event.
                    event.offsetBy(count)
                }
            )
        }
        // Every merged event refreshes the copies.
        Observable.fromIterable(observables).flatMap(Functions.identity<Observable<ListChange>>(), Int.MAX_VALUE)
            .doOnNext(CombinedUpdater(listObjectStoreList))
            .share()
    }

    inner class CombinedUpdater(val stores: List<ObservableStore<T>>) : Consumer<ListChange> {
        override fun accept(it: ListChange) {
            stores.forEachIndexed { index, store -> sizes[index] = store.value }
        }
    }

    override val value: List<T>
        get() {
            // Joins the copies, not the live lists; the copies start from each store's value.
            return sizes.flatten()
        }

    override fun events(): Observable<ListChange> {
        // All callers share one upstream subscription, so copies are refreshed once per event.
        return shared.hide()
    }
}
