/*
 * Projects each view state from a StateFlow onto its exchange state, handing the mapping to a
 * fresh ExchangeStateFlowCollector on every collection.
 */
package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cytatia.touch.CaldaTiaViewState
import kotlinx.coroutines.flow.StateFlow

/** Maps each view state to its card exchange state. */
class ExchangeStateFlow(
    private val source: StateFlow<CaldaTiaViewState>
) : Flow<CytaTiaState> {

    override suspend fun collect(collector: FlowCollector<CytaTiaState>) {
        // Never returns normally, because collecting a StateFlow runs until the coroutine is
        // cancelled.
        source.collect(ExchangeStateFlowCollector(collector))
    }
}
