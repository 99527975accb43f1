package net.dorviria.utils.airship

import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.cardimage.AppStartupHooks

/**
 * Each time the app comes to the foreground, hands the system's notification setting to the push
 * service, since the user may have changed it in the system settings meanwhile.
 */
class AppNotificationSettingObserver(
    private val context: Context,
    private val airshipUtil: AppStartupHooks,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        airshipUtil.setNotificationsEnabled(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }
}
