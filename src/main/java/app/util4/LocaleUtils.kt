/*
 * Maps the device locale to Japan only on an exact ja_JP match, and to US otherwise.
 */
package app.util4

import java.util.Locale

fun defaultLocale(): Locale {
    val locale = Locale.getDefault()
    return if (locale == Locale.JAPAN) Locale.JAPAN else Locale.US
}

fun isJapaneseLocale(): Boolean {
    val locale = defaultLocale()
    return locale == Locale.JAPAN
}
