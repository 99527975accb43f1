package app.cardimage

import android.app.PendingIntent
import android.content.Context
import app.image4.EightImageLoader

class NotificationDispatcher(
    private val dispatcher: EightImageLoader,
    private val tag: String,
    private val context: Context,
    private val pendingIntent: PendingIntent,
    private val title: String,
    private val body: String
) : () -> Unit {

    /**
     * Each call starts a fresh image load of the tag's image, with a new callback that posts the
     * notification content through CardImageNotifier.
     */
    override fun invoke() {
        val callback = NotificationImageCallback(CardImageNotifier, context, pendingIntent, title, body)
        dispatcher.loadImage(tag, callback)
    }
}
