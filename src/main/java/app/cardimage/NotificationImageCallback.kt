/*
 * Posts the notification once the image load ends, with the bitmap on success or with the image
 * view hidden on failure.
 */
package app.cardimage

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import app.image4.EightImageLoader

class NotificationImageCallback(private val notifier: CardImageNotifier, private val context: Context, private val intent: PendingIntent, private val title: String, private val body: String) : EightImageLoader.ImageListener {
    /**
     * wasImmediate is ignored, and a null bitmap still posts with showImage true.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?, wasImmediate: Boolean) {
        notifier.showNotification(context, intent, title, body, showImage = true, image = bitmap)
    }

    override fun onLoadFailed(ex: Exception?) {
        notifier.showNotification(context, intent, title, body, showImage = false, image = null)
    }
}
