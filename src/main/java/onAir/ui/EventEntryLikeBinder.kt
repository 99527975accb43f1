/*
 * Handles taps on a WatchNow action. Watching logs an index and asks EventEntryActions to show the
 * event entry. Liking logs an index and subscribes the join loader with the event id. Unliking
 * subscribes the detail loader without logging.
 */
package onAir.ui

import app.actionlog2.ActionLogger
import app.onair.OnAirEventDetailLoader
import app.onair.OnAirEventJoinLoader
import net.dorviria.domain.onAir.detail.ActionButton

class EventEntryLikeBinder(
    val actionLogger: ActionLogger,
    val actions: EventEntryActions,
    val likeEventUseCase: OnAirEventJoinLoader,
    val deleteLikeEventUseCase: OnAirEventDetailLoader,
) {
    fun onWatchNowClicked() {
        actionLogger.logIndex(990001004)
        actions.showEventEntry()
    }

    fun onLikeClicked(button: ActionButton.WatchNow) {
        actionLogger.logIndex(990001014)
        likeEventUseCase.subscribe(button.onAirEventId)
    }

    fun onUnlikeClicked(button: ActionButton.WatchNow) {
        deleteLikeEventUseCase.subscribe(button.onAirEventId)
    }

    /**
     * Callback through which the binder opens the event entry screen.
     */
    interface EventEntryActions {
        fun showEventEntry()
    }
}
