/*
 * Parses and builds plain dates in the yyyy-MM-dd pattern.
 */
@file:JvmName("DateUtilsKt")

package app.util4

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun createDateFormat(): SimpleDateFormat {
    // Uses a fixed US locale, so digits do not follow the device language.
    return SimpleDateFormat("yyyy-MM-dd", Locale.US)
}

fun parseDate(str: String?): Date? {
    return try {
        // A null input returns null without parsing. An unparsable string also returns null.
        str?.let { createDateFormat().parse(it) }
    } catch (ex: ParseException) {
        null
    }
}
