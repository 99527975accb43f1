package coroutines.flow

import coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ralrinex.create.MappedFlow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * In [BLOCK_MODE] the source is a block run in its own scope, otherwise it is a flow
 * that gets collected through a wrapping collector.
 */
@Suppress("UNCHECKED_CAST")
class SwitchableFlow<out T>(
    val source: Any,
    val mode: Int
) : Flow<T> {

    companion object {
        const val BLOCK_MODE = 0
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // Any mode other than BLOCK_MODE treats source as a Flow. Both casts are unchecked, so
        // source must match the mode.
        when (mode) {
            BLOCK_MODE -> {
                val block = source as suspend CoroutineScope.(FlowCollector<T>) -> Unit

                // runs the block in a flow-scoped coroutine without dispatching
                suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                    val coroutine = FlowScopeCoroutine(uCont.context, uCont)
                    // Starts the block at once on the caller's thread; collect returns only once
                    // the coroutine resumes uCont.
                    coroutine.startUndispatchedOrReturn(coroutine) { block(this, collector) }
                }
            }

            else -> {
                val flow = source as Flow<T>

                // Values reach collector only through the MappedFlow wrapper.
                flow.collect(collector = MappedFlow(collector))
            }
        }
    }
}
