package app.cardimage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens URLs, the dialer and the map app through other apps with ACTION_VIEW / ACTION_DIAL
 * intents.
 */
object UrlOpener {
    @JvmStatic
    fun open(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun openUrl(context: Context?, url: String?) = open(context, url)

    @JvmStatic
    fun openDialer(context: Context?, number: String) {
        context ?: return
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    @JvmStatic
    fun dial(context: Context?, number: String) = openDialer(context, number)

    @JvmStatic
    fun openMap(context: Context, address: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
    }

    /** True when some installed app can handle the intent. */
    @JvmStatic
    fun canHandleIntent(context: Context?, intent: Intent): Boolean =
        context != null && intent.resolveActivity(context.packageManager) != null

    @JvmStatic
    fun canOpen(context: Context?, intent: Intent): Boolean = canHandleIntent(context, intent)

    private fun start(context: Context, intent: Intent) {
        // A context that is no activity needs a new task to start one.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (canHandleIntent(context, intent)) context.startActivity(intent)
    }
}
