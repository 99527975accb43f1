/*
 * Checks a whole string against Android's stock email address pattern.
 */
package app.core.framework.util

import android.util.Patterns

object StringUtils {
    @JvmStatic
    fun isValidEmailAddress(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
