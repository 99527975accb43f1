/*
 * Holds the logger, the application context and the reminder binder. Its one handler turns an
 * EventApplication tap into a log entry and a URL open.
 */
package onAir.ui

import android.content.Context
import app.actionlog2.ActionLogger
import app.cardimage.UrlOpener
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.onAir.detail.ActionButton

class ReminderDependencies(
    val actionLogger: ActionLogger,
    val applicationContext: Context,
    val reminderButtonBinder: ReminderButtonBinder,
) {
    /** Logs the event id, then opens the application page in the browser. */
    fun onApplyClicked(button: ActionButton.EventApplication) {
        // The map has the single key event_id, with the id's value converted to a string.
        actionLogger.logWithMap(ActionId(5003000111L), mapOf("event_id" to button.onAirEventId.value.toString()))
        UrlOpener.open(applicationContext, button.applicationUrl)
    }
}
