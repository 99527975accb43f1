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
) : (ProxyState) -> Unit {

    /**
     * Each state starts a fresh image load under the same tag, with a new callback carrying the
     * notification content.
     */
    override fun invoke(state: ProxyState) {
        val callback = NotificationImageCallback(state, context, pendingIntent, title, body)
        dispatcher.loadImage(tag, callback)
    }
}
