package extensions

import android.content.Context
import app.cardimage.UrlOpener

// Opening a URL in another app (UrlOpener), in the two call forms these callers use.

fun Context.openUrl(url: String?) = UrlOpener.open(this, url)

@JvmName("openUrlIn")
fun openUrl(context: Context?, url: String?) = UrlOpener.open(context, url)
