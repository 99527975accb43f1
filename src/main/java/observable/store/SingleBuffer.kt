/*
 * Counts how many wrapped Singles are in flight and sends a start event on bufferEvents when the
 * first subscribes and a stop event when the last finishes. The counter is shared by every Single
 * wrapped through one instance, so overlapping work yields a single start and stop pair; each
 * subscription counts, so subscribing to a wrapped Single twice adds two.
 */
package observable.store

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import usecase.ProgressType
import usecase.UseCase
import java.util.concurrent.atomic.AtomicInteger

class SingleBuffer {
    /**
     * A behavior relay keeps the latest start or stop event for late subscribers.
     */
    val bufferEvents: Relay<BufferEvent> = BehaviorRelay.create<BufferEvent>().toSerialized()
    val values: Relay<UseCase.UseCaseEvent> = PublishRelay.create<UseCase.UseCaseEvent>().toSerialized()
    private val subscriptionCount: AtomicInteger = AtomicInteger(0)

    fun <T : Any> withBuffer(single: Single<T>, type: ProgressType = ProgressType.DELAYED): Single<T> {
        var single = single
        // With NONE the Single is returned untouched and never affects the counter.
        if (type != ProgressType.NONE) {
            single = single
                .doOnSubscribe(Consumer<Disposable> {
                    // Example: two overlapping calls raise the count 0 to 1 to 2, but only the
                    // first emits start.
                    if (subscriptionCount.getAndIncrement() == 0) {
                        bufferEvents.accept(BufferEvent.BufferStartEvent(type))
                    }
                }).doFinally {
                    // doFinally runs on success, error or dispose, so each subscription releases
                    // its count; stop fires only when the count returns to 0.
                    if (subscriptionCount.decrementAndGet() == 0) {
                        bufferEvents.accept(BufferEvent.BufferStopEvent(type))
                    }
                }
        }
        return single
    }

    fun <T : Any> delayed(single: Single<T>): Single<T> = withBuffer(single, ProgressType.DELAYED)

    fun <T : Any> doOnSuccessAndOnErrorProgressIfDefined(single: Single<T>, type: ProgressType): Single<T> = withBuffer(single, type)

    companion object {
        fun <T : Any> delayed(store: SingleBuffer, single: Single<T>): Single<T> = store.delayed(single)
    }

    sealed class BufferEvent(val type: ProgressType) {
        class BufferStartEvent(type: ProgressType) : BufferEvent(type)

        class BufferStopEvent(type: ProgressType) : BufferEvent(type)
    }
}
