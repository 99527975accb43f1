package onAir.ui

import app.actionlog2.ActionLogger
import app.onair.OnAirEventDetailLoader
import app.onair.OnAirEventJoinLoader

/**
 * Bundles the logger, reminder binder and both like use cases into one argument.
 */
class LikeButtonDependencies(
    val actionLogger: ActionLogger,
    val reminderButtonBinder: ReminderButtonBinder,
    val likeEventUseCase: OnAirEventJoinLoader,
    val deleteLikeEventUseCase: OnAirEventDetailLoader,
)
