package observables

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer

/** [source] shared among its subscribers (one subscription upstream while any is subscribed). */
class ShareObservable<T : Any>(source: ObservableSource<T>) : Observable<T>() {
    private val shared = Observable.wrap(source).share()
    override fun subscribeActual(observer: Observer<in T>) = shared.subscribe(observer)
}

/** What [relay] is given from the time of subscription. */
class SubjectObservable<T : Any>(private val relay: Relay<T>) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) = relay.subscribe(observer)
}

/** [source]'s items for which the predicate holds when they come (a FilteredObservable). */
typealias PredicateObservable<T> = streams.FilteredObservable<T>
