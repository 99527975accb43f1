package app.rx

import jc.l_2
import jc.o_2
import com.jakewharton.rxbinding4.InitialValueObservable

abstract class ValueObservable<T : Any> : l_2<T>() {
    abstract val value: T

    abstract fun emitTo(observer: o_2<in T>)

    override fun subscribeActual(observer: o_2<in T>) {
        // emitTo always runs before the current value is passed to the observer.
        emitTo(observer)
        observer.onNext(value)
    }

    inner class DelegatingObservable(private val upstream: InitialValueObservable<T>) : l_2<T>() {
        override fun subscribeActual(observer: o_2<in T>) {
            upstream.subscribe(observer)
        }
    }
}
