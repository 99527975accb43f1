/*
 * Describes an event by id, name, start and end times, landing page and entered flag.
 */
package eventdialog

import java.util.Date
import net.dorviria.domain.event.EventId

data class ScheduledEvent(
    val eventId: EventId,
    val name: String,
    val startAt: Date,
    val endAt: Date,
    val landingPageUrl: String,
    val entered: Boolean
)
