/*
 * Joins two optional strings with a separator, skipping null or empty ones; under a Japanese
 * locale the order is left then right, otherwise it is reversed.
 */
package text.format

import android.content.Context
import app.util4.isJapaneseLocale

class NonBlankJoiner(context: Context, val separator: String) {

    fun joinNonBlank(left: String?, right: String?): String {
        val parts: List<String?> = if (isJapaneseLocale()) {
            listOf(left, right)
        } else {
            listOf(right, left)
        }

        // Example with " / ": ("A", "") gives "A".
        return parts.filterNotNull().filter { it.isNotEmpty() }.joinToString(separator)
    }
}
