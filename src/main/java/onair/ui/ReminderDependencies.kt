package onAir.ui

import android.content.Context
import app.actionlog2.ActionLogger

/**
 * Groups the logger, application context and reminder binder so they travel as one argument.
 */
class ReminderDependencies(
    val actionLogger: ActionLogger,
    val applicationContext: Context,
    val reminderButtonBinder: ReminderButtonBinder,
)
