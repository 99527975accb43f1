@file:JvmName("ArticleUris")

package app.cardimage

import android.net.Uri

fun getUserAgent() = "Eight ${System.getProperty("http.agent")} Mobile"

/**
 * True only when the path contains "/article/" and the URI's host begins with the given host string.
 */
fun Uri.isArticleUri(host: String?) =
  path?.contains("/article/") == true &&
    host != null && this.host?.startsWith(host) == true
