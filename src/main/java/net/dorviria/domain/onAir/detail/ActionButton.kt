/*
 * Models the main action the event detail screen offers as a closed set of variants. Each variant
 * carries the event id plus only the like, reminder or application state it needs.
 */
package net.dorviria.domain.onAir.detail

import net.dorviria.domain.onAir.OnAirEventId
import onair4.EventReminderCancelChecker

sealed class ActionButton {
    data class WatchNow(
        val onAirEventId: OnAirEventId,
        val liked: Boolean,
    ) : ActionButton()

    data class LikeAndRemind(
        val onAirEventId: OnAirEventId,
        val liked: Boolean,
        val willRemind: Boolean,
        val remindCancelChecker: EventReminderCancelChecker,
    ) : ActionButton()

    /**
     * Unlike the other variants, this one has no liked flag and instead carries the URL where the
     * user applies.
     */
    data class EventApplication(
        val onAirEventId: OnAirEventId,
        val willRemind: Boolean,
        val applicationUrl: String,
        val remindCancelChecker: EventReminderCancelChecker,
    ) : ActionButton()
}
