package pushnotification

import net.dorviria.common.component.worker.notification.NotificationBase
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.onAir.OnAirEventId

/** A push that an on-air event has ended, with the name of the tag it created, if any. */
class EventEndedNotification(map: Map<String, String>) : NotificationBase(map) {
    val eventId: OnAirEventId = OnAirEventId(map.getValue("event_id").toLong())
    val actionId: ActionId? = map["tap_action_id"]?.let { ActionId(it.toLong()) }
    val title: String = map["title"] ?: ""
    val createdTagName: String? = map["created_tag_name"]
}
