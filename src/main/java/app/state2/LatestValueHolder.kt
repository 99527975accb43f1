/*
 * Keeps the latest published value in a BehaviorRelay, which replays it to new subscribers, and
 * drops intermediate values under backpressure.
 */
package app.state2

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import com.jakewharton.rxrelay3.BehaviorRelay

abstract class LatestValueHolder<T : Any> {

    val subject = BehaviorRelay.create<T>()

    val asFlowable: Flowable<T> get() = subject.hide().toFlowable(BackpressureStrategy.LATEST)

    /**
     * Requires at least one earlier publish; otherwise !! throws.
     */
    fun current(): T = subject.value!!

    fun publish(t: T) {
        subject.accept(t)
    }
}
