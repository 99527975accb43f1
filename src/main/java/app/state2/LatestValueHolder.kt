package app.state2

import jc.BackpressureStrategy
import jc.Flowable
import vc.p0_2

abstract class LatestValueHolder<T : Any> {

    /**
     * Only two-letter names here, so rely on the members below.
     */
    val subject = s7.b<T>()

    /**
     * LATEST keeps just the newest pending value when a subscriber lags, so slow consumers skip
     * intermediate states.
     */
    val asFlowable: Flowable<T> get() = p0_2(subject).toFlowable(BackpressureStrategy.LATEST)

    fun current(): T = subject.d.get()

    fun publish(t: T) {
        subject.accept(t)
    }
}
