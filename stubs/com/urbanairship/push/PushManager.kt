// Stand-in for Airship's push manager (com.urbanairship.push.PushManager, not served by a registry): the user's
// notification switch and the notification provider.
package com.urbanairship.push

import com.urbanairship.push.notifications.AirshipNotificationProvider
import com.urbanairship.push.notifications.NotificationProvider

class PushManager {
    @Volatile
    var userNotificationsEnabled: Boolean = false
    var notificationProvider: NotificationProvider? = AirshipNotificationProvider()
}
