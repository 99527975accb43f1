package onAir.ui

import app.actionlog2.ActionLogger
import app.onair.OnAirEventDetailLoader
import app.onair.OnAirEventJoinLoader

class EventEntryLikeBinder(
    val actionLogger: ActionLogger,
    val actions: EventEntryActions,
    val likeEventUseCase: OnAirEventJoinLoader,
    val deleteLikeEventUseCase: OnAirEventDetailLoader,
) {
    /**
     * The owner supplies this callback; the class keeps it alongside the logger and both like use
     * cases.
     */
    interface EventEntryActions {
        fun showEventEntry()
    }
}
