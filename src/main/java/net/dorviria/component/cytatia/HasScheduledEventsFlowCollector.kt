/*
 * Turns each view state into a flag that is true when its scheduled events are non-empty, then
 * forwards that flag downstream.
 */
package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.FlowCollector
import cytatia.touch.CaldaTiaViewState

class HasScheduledEventsFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<CaldaTiaViewState> {

    override suspend fun emit(value: CaldaTiaViewState) {
        // For example, no events gives false and one event gives true.
        val hasScheduledEvents = !value.scheduledEvents.isEmpty()
        this.downstream.emit(
            hasScheduledEvents
        )
    }
}
