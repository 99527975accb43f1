package pushnotification

import net.dorviria.common.component.worker.notification.NotificationBase

/** A news push: the article's title and, when the payload has one, its URL. */
class NewsNotification(map: Map<String, String>) : NotificationBase(map) {
    val title: String = map["title"] ?: ""
    val url: String? = map["url"]
}
