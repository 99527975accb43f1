package pushnotification

import net.dorviria.common.component.worker.notification.NotificationBase

/** Any other push: only the common kind, id, message and badge. */
class DefaultNotification(map: Map<String, String>) : NotificationBase(map)
