/*
 * Acts only on the locale-changed action, and only rebuilds channels when the general channel
 * already exists.
 */
package net.dorviria

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.cardimage.NotificationChannels

/**
 * 端末の言語設定の変更を検知して、通知チャンネルを再生成する
 */
class LocaleChangedReceiver : BroadcastReceiver() {
	override fun onReceive(context: Context?, intent: Intent?) {
		// A different action, a null intent or a null context ends the call without work.
		if (Intent.ACTION_LOCALE_CHANGED != intent?.action || context == null) return

		val notificationManager = context.getSystemService(NotificationManager::class.java)
		val channel = notificationManager.getNotificationChannel(NotificationChannels.ChannelId.GENERAL.value)
		// If the general channel was never created, nothing is rebuilt here.
		if (channel != null) {
			NotificationChannels.createNotificationChannels(context)
		}
	}
}
