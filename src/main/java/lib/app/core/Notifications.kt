package lib.app.core

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.cardimage.buildOngoingNotification

/** An ongoing notification titled [title]; a null intent sets no tap action. */
fun createNotificationBuilder(context: Context, intent: PendingIntent?, title: String): NotificationCompat.Builder =
    buildOngoingNotification(context, intent, "", title)
