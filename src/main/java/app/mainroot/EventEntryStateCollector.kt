/*
 * Filters an event-entry state flow so that collectors see only states whose isRunning is true.
 * Collecting it collects the upstream StateFlow through a private collector that drops non-running
 * states.
 */
package app.mainroot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import net.dorviria.component.main.ui.main.root.EventEntrySubViewModel

internal class EventEntryStateCollector(
    private val upstream: StateFlow<EventEntrySubViewModel.EventEntryState>,
) : Flow<EventEntrySubViewModel.EventEntryState> {
    override suspend fun collect(collector: FlowCollector<EventEntrySubViewModel.EventEntryState>) {
        upstream.collect(EventEntryFilterCollector(collector))
    }

    private class EventEntryFilterCollector(
        private val collector: FlowCollector<EventEntrySubViewModel.EventEntryState>,
    ) : FlowCollector<EventEntrySubViewModel.EventEntryState> {
        override suspend fun emit(value: EventEntrySubViewModel.EventEntryState) {
            // takeIf gives null for a non-running state, and the early return skips the emit for
            // that value.
            val event = value.takeIf { it.isRunning } ?: return
            collector.emit(event)
        }
    }
}
