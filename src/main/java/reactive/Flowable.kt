package reactive

/** The RxJava flowable types under the names their callers import. */
typealias Flowable<T> = io.reactivex.rxjava3.core.Flowable<T>
typealias BackpressureStrategy = io.reactivex.rxjava3.core.BackpressureStrategy
