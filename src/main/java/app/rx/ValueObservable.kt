package app.rx

import jc.l_2
import jc.o_2
import r7.f

abstract class ValueObservable<T> : l_2<T>() {
    abstract val value: T

    abstract fun emitTo(observer: o_2<in T>)

    override fun C(observer: o_2<in T>) {
        // emitTo always runs before the current value is passed to the observer.
        emitTo(observer)
        observer.e(value)
    }

    inner class DelegatingObservable(private val upstream: f) : l_2<T>() {
        override fun C(observer: o_2<in T>) {
            upstream.H(observer)
        }
    }
}
