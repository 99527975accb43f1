/*
 * Handles like and unlike taps on a LikeAndRemind button, passing its onAirEventId to
 * likeEventUseCase or deleteLikeEventUseCase. Only the like path writes an action log entry first.
 */
package onAir.ui

import app.actionlog2.ActionLogger
import app.onair.OnAirEventDetailLoader
import app.onair.OnAirEventJoinLoader
import net.dorviria.domain.onAir.detail.ActionButton

class LikeButtonDependencies(
    val actionLogger: ActionLogger,
    val reminderButtonBinder: ReminderButtonBinder,
    val likeEventUseCase: OnAirEventJoinLoader,
    val deleteLikeEventUseCase: OnAirEventDetailLoader,
) {
    fun onLikeClicked(button: ActionButton.LikeAndRemind) {
        actionLogger.logIndex(990001014)
        likeEventUseCase.subscribe(button.onAirEventId)
    }

    fun onUnlikeClicked(button: ActionButton.LikeAndRemind) {
        deleteLikeEventUseCase.subscribe(button.onAirEventId)
    }
}
