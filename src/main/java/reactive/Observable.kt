package reactive

import io.reactivex.rxjava3.core.ObservableSource

/** Observable factories under the names their callers use. */
object Observable {

    /** Each item of either source paired with the latest item of the other (combineLatest). */
    fun <A : Any, B : Any, R : Any> combine(
        first: ObservableSource<out A>,
        second: ObservableSource<out B>,
        combiner: (A, B) -> R
    ): io.reactivex.rxjava3.core.Observable<R> =
        io.reactivex.rxjava3.core.Observable.combineLatest(first, second) { a, b -> combiner(a, b) }
}
