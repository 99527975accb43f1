/*
 * Exposes the progress flag of a view-state StateFlow as a Boolean flow, creating a fresh
 * ShowProgressFlowCollector for each collection.
 */
package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cytatia.touch.CaldaTiaViewState
import kotlinx.coroutines.flow.StateFlow

/** Maps each view state to its progress flag. */
class ShowProgressFlow(
    private val source: StateFlow<CaldaTiaViewState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Runs until cancelled, because StateFlow collection never completes.
        source.collect(ShowProgressFlowCollector(collector))
    }
}
