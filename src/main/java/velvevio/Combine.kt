package velvevio

import kotlinx.coroutines.flow.Flow

/**
 * Combines six flows, which kotlinx.coroutines offers only up to five with typed parameters: it emits once every
 * flow has emitted, and then on every new value of any of them.
 */
fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
): Flow<R> = FlowCombiner(arrayOf(flow1, flow2, flow3, flow4, flow5, flow6), transform)
