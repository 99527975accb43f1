// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package velvevio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Combines exactly six flows into one flow of R, so flows must hold at least six entries, ordered
 * as T1 to T6, because block reads indices 0 to 5 unchecked.
 */
class FlowCombiner<T1, T2, T3, T4, T5, T6, R>(
    private val flows: Array<out Flow<*>>,
    private val block: suspend (T1, T2, T3, T4, T5, T6) -> R
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        // Once every flow has emitted, block runs with each flow's latest value whenever any of
        // them emits.
        collector.combineInternal(flows, { arrayOfNulls<Any?>(flows.size) }) { values ->
            emit(block(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6))
        }
    }
}
