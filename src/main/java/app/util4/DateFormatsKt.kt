/*
 * Date helpers: a month-length calculation, a same-day check, and formatters. The formatters take
 * their pattern from a string resource through createFormat, or use a fixed ISO 8601 pattern. Each
 * call builds a new SimpleDateFormat.
 */
@file:JvmName("DateFormatsKt")

package app.util4

import android.content.Context
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.dorviria.R

/**
 * month is 1-based, from 1 to 12. The result is the last day of that month; the calendar keeps the
 * current time of day.
 */
fun getDaysInMonth(year: Int, @IntRange(from = 1, to = 12) month: Int): Int {
    val calendar = Calendar.getInstance()
    // December has no next index within the same year, so the calendar moves to January of the
    // following year.
    if (month == 12) {
        calendar.set(year + 1, Calendar.JANUARY, 1) // 次の月のはじめの指定
    } else {
        // Calendar months are 0-based, so the 1-based month lands on the 1st of the next month.
        // For example, month 2 in a leap year sets the 1st of March.
        calendar.set(year, month, 1)
    }
    // Stepping back one day reaches the last day of the requested month, so the March example
    // reads back 29.
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    return calendar.get(Calendar.DAY_OF_MONTH)
}

/**
 * Uses the pattern stored under the string resource id, with the locale from defaultLocale.
 */
internal fun createFormat(context: Context, @StringRes id: Int) = SimpleDateFormat(context.getString(id), defaultLocale())

/**
 * The days match when both year and day-of-year are equal, each read in its own calendar's time
 * zone.
 */
internal fun Calendar.isSameDay(other: Calendar): Boolean {
    val isSameYear = get(Calendar.YEAR) == other.get(Calendar.YEAR)
    val isSameDayOfYear = get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    return isSameYear && isSameDayOfYear
}

/**
 * Uses the same pattern as formatDateTime.
 */
fun Date.formatDate(context: Context) = formatDateTime(context)

fun Date.formatMessageTime(context: Context): String {
    return createFormat(context, R.string.message_time_3).format(this)
}

/**
 * 日時をISO8601の形式に変換する
 * @return `yyyy-MM-dd'T'HH:mm:ssZ` または `yyyy-MM-dd'T'HH:mm:ssX` 形式の日時の文字列
 */
fun Date.formatIso8601(): String {
    // The flag is lazy, so one pattern is chosen on first use and kept. With Z the offset prints
    // as four digits such as +0900; with X it prints as hours only, or as Z for UTC.
    val format = if (FeatureFlags.isEnabled()) {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPAN)
    } else {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.JAPAN)
    }
    return format.format(this)
}

fun Date.formatYearMonthDay(context: Context): String {
    return createFormat(context, R.string.common_date_format_5).format(this)
}

fun Date.formatMonthDay(context: Context): String {
    return createFormat(context, R.string.common_date_format_1).format(this)
}

fun Date.formatDateTime(context: Context): String {
    return createFormat(context, R.string.common_date_format_2).format(this)
}

fun Date.formatShortDate(context: Context): String {
    return createFormat(context, R.string.common_date_format_4).format(this)
}
