/*
 * Returns null for null or empty input and the input itself otherwise, so " " stays.
 */
package person.profile

object StringUtils {
    @JvmStatic
    fun nullIfEmpty(s: String?): String? {
        s ?: return null

        return s.takeIf { s.isNotEmpty() }
    }
}
