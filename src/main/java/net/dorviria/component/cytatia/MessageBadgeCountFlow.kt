package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cytatia.touch.CaldaTiaViewState
import kotlinx.coroutines.flow.StateFlow

/** Maps each view state to its message badge count. */
class MessageBadgeCountFlow(
    private val source: StateFlow<CaldaTiaViewState>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Every collect call opens a separate collection of source; collectors share nothing here.
        source.collect(MessageBadgeCountFlowCollector(collector))
    }
}
