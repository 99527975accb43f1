/*
 * Implements EventDetailActions with an onEventClick that ignores both of its arguments, so event
 * clicks do nothing.
 */
package event.share

import app.onair.eventdetail.EventDetailViewBinder
import net.dorviria.domain.onAir.OnAirEventId

class OnAirEventSelectionListener : EventDetailViewBinder.EventDetailActions {
    override fun onEventClick(onAirEventId: OnAirEventId, eventActionId: EventDetailViewBinder.EventDetailActionId?) {
        // No-op.
    }
}
