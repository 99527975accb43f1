package pushnotification

import net.dorviria.common.component.worker.notification.NotificationBase

/** A post or article push that shows a title above its message. */
class SkillTagsNotification(map: Map<String, String>) : NotificationBase(map) {
    val title: String = map["title"] ?: ""
}
