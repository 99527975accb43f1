package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cytatia.touch.CaldaTiaViewState
import kotlinx.coroutines.flow.StateFlow

/** Maps each view state to whether it has any scheduled events. */
class HasScheduledEventsFlow(
    private val source: StateFlow<CaldaTiaViewState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per source state, not only when the true/false result changes.
        source.collect(HasScheduledEventsFlowCollector(collector))
    }
}
