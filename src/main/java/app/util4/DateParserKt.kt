/*
 * Turns a date or date-time string into a Date, failing with an exception instead of returning
 * null.
 */
package app.util4

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 10文字の場合は `yyyy-MM-dd` 形式、それ以外はタイムゾーン付きの日時形式としてパースする.
 *
 * パースできない場合はIllegalArgumentExceptionを投げる.
 */
internal fun parseDateOrThrow(dateString: String): Date =
        try {
            // The length alone picks the format, so only a 10-character string is read as a plain
            // date.
            if (dateString.length == 10) {
                createDateFormat().parse(dateString)
            } else {
                // Uses the same flag-driven pattern choice as formatIso8601, so strings written by
                // that formatter parse back.
                val format = if (FeatureFlags.isEnabled()) {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPAN)
                } else {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.JAPAN)
                }
                format.parse(dateString)
            }
        } catch (e: ParseException) {
            // Callers see only IllegalArgumentException, with the ParseException kept as its
            // cause.
            throw IllegalArgumentException("Date parse error", e)
        }
