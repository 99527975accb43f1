package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cytatia.touch.CaldaTiaViewState
import kotlinx.coroutines.flow.StateFlow

/** Maps each view state to its news badge count. */
class NewsBadgeCountFlow(
    private val source: StateFlow<CaldaTiaViewState>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Returns when source completes; exceptions from source or downstream propagate to the
        // caller.
        source.collect(NewsBadgeCountFlowCollector(collector))
    }
}
