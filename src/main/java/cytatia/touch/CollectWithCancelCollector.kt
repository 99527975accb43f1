/*
 * Collector in which each new item cancels the previous item's job and waits for it to end before
 * starting its own job in the producer scope.
 */
package cytatia.touch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CollectWithCancelCollector<T>(
    private val owner: Ref.ObjectRef<Job>,
    private val scope: ProducerScope<T>,
    private val block: suspend CoroutineScope.(T) -> Any?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        owner.element?.cancelAndJoin()
        // The item itself is sent, not block's result, and only if block finishes without being
        // cancelled; on the first emit the slot is empty.
        owner.element = scope.launch { block(value); scope.send(value) }
    }
}
