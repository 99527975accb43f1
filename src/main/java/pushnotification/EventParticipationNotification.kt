package pushnotification

import net.dorviria.common.component.worker.notification.NotificationBase
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.onAir.OnAirEventId

/** A push about the participants of an on-air event; event_id is required, tap_action_id is optional. */
class EventParticipationNotification(map: Map<String, String>) : NotificationBase(map) {
    val eventId: OnAirEventId = OnAirEventId(map.getValue("event_id").toLong())
    val actionId: ActionId? = map["tap_action_id"]?.let { ActionId(it.toLong()) }
}
