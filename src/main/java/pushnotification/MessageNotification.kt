package pushnotification

import net.dorviria.common.component.worker.notification.NotificationBase

/** A chat message push; room_id is required, and a non-numeric one throws NumberFormatException. */
class MessageNotification(map: Map<String, String>) : NotificationBase(map) {
    val roomId: Long = map.getValue("room_id").toLong()
}
