/*
 * Posts a custom-layout notification on the GENERAL channel with a title, optional body and
 * optional image, opening the given PendingIntent on tap and cancelling itself then.
 */
package app.cardimage

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

object CardImageNotifier {
    fun showNotification(context: Context, intent: PendingIntent, title: String, body: String?, showImage: Boolean, image: Bitmap?) {
        val notification = RemoteViews(context.packageName, net.dorviria.R.layout.notification_news_articles)
        notification.setTextViewText(net.dorviria.R.id.notification_title, title)
        // A null body leaves whatever text the layout already holds.
        if (body != null) {
            notification.setTextViewText(net.dorviria.R.id.notification_body, body)
        }
        if (image != null) {
            notification.setImageViewBitmap(net.dorviria.R.id.notification_image, image)
        }
        // Hiding runs after the bitmap is set, so showImage false wins over a supplied image,
        // while showImage true with a null image leaves the image view visible.
        if (!showImage) {
            notification.setViewVisibility(net.dorviria.R.id.notification_image, View.GONE)
        }
        val builder = NotificationCompat.Builder(context, NotificationChannels.ChannelId.GENERAL.value).setSmallIcon(net.dorviria.R.drawable.icon_eight_white).setWhen(System.currentTimeMillis()).setContentTitle(context.getString(net.dorviria.R.string.app_name_string)).setCustomContentView(notification).setStyle(NotificationCompat.DecoratedCustomViewStyle()).setAutoCancel(true).setContentIntent(intent)
        val build = builder.build()
        // The id comes from one integer resource, so each post replaces a previous one still
        // shown; a null service means nothing is posted.
        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        systemService?.notify(context.resources.getInteger(net.dorviria.R.integer.notification_id_nikkei_notification), build)
    }
}
