/*
 * Turns a list into search-result badge text that counts the items for which filter returns
 * exactly true.
 */
package app.search2

import app.rx.observeOnMainObservable
import app.search.section.SearchResultBadge
import app.observable.list.ObservableList
import observable.store.StateSource
import io.reactivex.rxjava3.core.Observable

class FilteredCountStore<T>(
    val source: ObservableList<T>,
    val filter: (Any?) -> Any?
) : StateSource<SearchResultBadge> {
    /**
     * Recounts on the main thread after each list change; distinctUntilChanged drops repeated
     * equal badges.
     */
    override fun observe(): Observable<SearchResultBadge> = source.observeChanges()
        .observeOnMainObservable()
        .map { value }
        .distinctUntilChanged()

    override val value: SearchResultBadge
        get() = source
            .filter { filter.invoke(it) == true }
            .size
            .let {
                // A count of 0 gives an empty badge, 31 gives "30+" and 30 gives "30".
                when {
                    it == 0 -> ""
                    it > 30 -> "30+"
                    else -> "$it"
                }
            }
            .let { SearchResultBadge(it) }
}
