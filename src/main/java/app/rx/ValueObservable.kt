package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import com.jakewharton.rxbinding4.InitialValueObservable

/**
 * Observable that, on each subscription, calls the subclass's emitTo and then sends the current
 * value to the observer. The inner DelegatingObservable forwards subscriptions to an RxBinding
 * InitialValueObservable.
 */
abstract class ValueObservable<T : Any> : Observable<T>() {
    abstract val value: T

    abstract fun emitTo(observer: Observer<in T>)

    override fun subscribeActual(observer: Observer<in T>) {
        emitTo(observer)
        // value is read at subscription time, after emitTo has returned.
        observer.onNext(value)
    }

    inner class DelegatingObservable(private val upstream: InitialValueObservable<T>) : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            upstream.subscribe(observer)
        }
    }
}
