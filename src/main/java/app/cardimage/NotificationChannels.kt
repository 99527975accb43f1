/*
 * Registers the app's three notification channels with the system NotificationManager. Each
 * channel has a fixed id from ChannelId and a name from string resources.
 */
package app.cardimage

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import net.dorviria.R

object NotificationChannels {
    @JvmStatic
    fun createNotificationChannels(context: Context) {
        NotificationChannel(
                ChannelId.GENERAL.value,
                context.getString(R.string.notification_channel_general),
                NotificationManager.IMPORTANCE_LOW
        ).let {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(it)
        }

        NotificationChannel(
                ChannelId.OTHERS.value,
                context.getString(R.string.notification_channel_others),
                NotificationManager.IMPORTANCE_LOW
        ).let {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(it)
        }

        // Only the start event channel uses high importance; the general and others channels stay
        // low.
        NotificationChannel(
                ChannelId.START_EVENT.value,
                context.getString(R.string.notification_channel_start_event),
                NotificationManager.IMPORTANCE_HIGH
        ).let {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(it)
        }
    }

    /**
     * Notifications must use these id strings to post into the matching channel. Changing a value
     * registers a separate channel rather than renaming the existing one.
     */
    enum class ChannelId(val value: String) {
        GENERAL("CHANNEL_ID_GENERAL"),
        OTHERS("CHANNEL_ID_OTHERS"),
        START_EVENT("CHANNEL_ID_START_EVENT")
    }
}
