/*
 * Holds an event's owner and speaker flags and start time, along with the three possible
 * cancellation outcomes.
 */
package onair4

import java.util.Date

data class EventReminderCancelChecker(
    val asOwner: Boolean,
    val asSpeaker: Boolean,
    val startAt: Date
) {
    enum class CancelStatus {
        CANCELABLE,
        NOT_CANCELABLE_FOR_OWNER_OR_SPEAKER,
        NOT_CANCELABLE_EVENT_STARTED
    }
}
