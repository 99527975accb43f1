/*
 * Form-URL-encodes the stored publishedAt text as UTF-8, so spaces become plus signs.
 */
package caldatia

import java.net.URLEncoder

class PublishedAtEncoder(private val publishedAt: String) {
    fun encode(): String {
        return URLEncoder.encode(publishedAt, "UTF-8")
    }
}
