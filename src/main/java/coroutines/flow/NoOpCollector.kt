package coroutines.flow

import kotlinx.coroutines.flow.FlowCollector

object NoOpCollector : FlowCollector<Any?> {
    /**
     * Discards every value, so collecting into it runs a flow only for its side effects.
     */
    override suspend fun emit(value: Any?) {
        // ignored
    }
}
