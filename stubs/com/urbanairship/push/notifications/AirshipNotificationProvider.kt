// Stand-in for Airship's notification provider (com.urbanairship.push.notifications, not served by a registry).
package com.urbanairship.push.notifications

interface NotificationProvider

open class AirshipNotificationProvider : NotificationProvider {
    var defaultNotificationChannel: String = "com.urbanairship.default"
}
