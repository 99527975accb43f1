/*
 * An Observable that, on each subscribe, wraps source and passes on only the items predicate
 * accepts.
 */
package streams

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Predicate

/** [source]'s items that pass [predicate]. */
class FilteredObservable<T : Any>(private val source: ObservableSource<T>, private val predicate: Predicate<in T>) : Observable<T>() {
    /**
     * Each subscription builds a fresh filter chain, so every observer subscribes to source
     * separately.
     */
    override fun subscribeActual(observer: Observer<in T>) = Observable.wrap(source).filter(predicate).subscribe(observer)
}
