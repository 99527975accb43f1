/*
 * Builds the app's notifications. buildNotificationBuilder makes a notification that is dismissed
 * on tap. Its channel defaults to GENERAL and its title to the app name, and the full text is also
 * set as big text so the notification can expand. createNotification builds that notification at
 * once. buildOngoingNotification makes a persistent notification on the OTHERS channel with no
 * big-text style. The object forwards to these functions for Java callers.
 */
package app.cardimage

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import app.cardimage.NotificationChannels.ChannelId
import net.dorviria.R

fun buildNotificationBuilder(
  context: Context,
  contentIntent: PendingIntent,
  contentText: String,
  channelId: ChannelId = ChannelId.GENERAL,
  contentTitle: String = context.getString(R.string.app_name_string)
): NotificationCompat.Builder =
  NotificationCompat.Builder(context, channelId.value)
    .setSmallIcon(R.drawable.icon_eight_white)
    .setLargeIcon(context.getDrawable(R.mipmap.ic_launcher)?.toBitmapOrNull())
    .setWhen(System.currentTimeMillis())
    .setContentTitle(contentTitle)
    .setContentText(contentText)
    .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
    .setAutoCancel(true)
    .setContentIntent(contentIntent)

/**
 * contentTitle is not passed here, so the title is always the app name.
 */
fun createNotification(
  context: Context,
  contentIntent: PendingIntent,
  contentText: String,
  channelId: ChannelId
): Notification =
  buildNotificationBuilder(context, contentIntent, contentText, channelId).build()

fun buildOngoingNotification(
  context: Context,
  intent: PendingIntent?,
  contentText: String,
  title: String
): NotificationCompat.Builder {
  // Ongoing and not auto-cancelled, so the user cannot dismiss it and the caller must cancel it; a
  // null intent leaves it with no tap action.
  return NotificationCompat.Builder(context, ChannelId.OTHERS.value)
    .setLargeIcon(context.getDrawable(R.mipmap.ic_launcher)?.toBitmapOrNull())
    .setSmallIcon(R.drawable.icon_eight_white)
    .setWhen(System.currentTimeMillis())
    .setContentTitle(title)
    .setContentText(contentText)
    .setAutoCancel(false)
    .setOngoing(true)
    .setContentIntent(intent)
}

/** The notification builders above, under the object name their callers use. */
object NotificationHelper {
  @JvmStatic
  fun buildNotificationBuilder(
    context: Context,
    contentIntent: PendingIntent,
    contentText: String,
    channelId: ChannelId = ChannelId.GENERAL,
    contentTitle: String = context.getString(R.string.app_name_string)
  ): NotificationCompat.Builder =
    app.cardimage.buildNotificationBuilder(context, contentIntent, contentText, channelId, contentTitle)

  @JvmStatic
  fun createNotification(context: Context, contentIntent: PendingIntent, contentText: String, channelId: ChannelId): Notification =
    app.cardimage.createNotification(context, contentIntent, contentText, channelId)

  @JvmStatic
  fun buildOngoingNotification(context: Context, intent: PendingIntent?, contentText: String, title: String): NotificationCompat.Builder =
    app.cardimage.buildOngoingNotification(context, intent, contentText, title)
}
