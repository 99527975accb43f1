package util

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.annotation.StringRes
import app.util4.formatDate as uFormatDate
import app.util4.formatDateTime as uFormatDateTime
import app.util4.formatMessageTime as uFormatMessageTime
import app.util4.formatShortDate as uFormatShortDate
import app.util4.formatYearMonthDay as uFormatYearMonthDay
import app.util4.queryParams as uQueryParams
import json.getStringPref as jGetStringPref
import json.putStringPref as jPutStringPref
import json.removePref as jRemovePref
import json.toStore as jToStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Dates, locale, sizes, preferences, URIs and texts: the helpers of app.util4 and json in the forms that the
// callers of this package use.

fun defaultLocale(): Locale = app.util4.defaultLocale()

fun isJapaneseLocale(): Boolean = app.util4.isJapaneseLocale()

fun createDateFormat(): SimpleDateFormat = app.util4.createDateFormat()

fun createFormat(context: Context, @StringRes id: Int): SimpleDateFormat = json.createFormat(context, id)

fun dpToPx(context: Context, dp: Int): Int = app.util4.DimensionUtils.dpToPx(context, dp)

fun Context.dpToPx(dp: Int): Int = app.util4.DimensionUtils.dpToPx(this, dp)

fun Context.toPixels(dp: Int): Int = app.util4.DimensionUtils.toPixels(this, dp)

fun Date.formatDate(context: Context): String = uFormatDate(context)

fun formatDateTime(date: Date, context: Context): String = date.uFormatDateTime(context)

fun Date.formatMessageTime(context: Context): String = uFormatMessageTime(context)

fun Date.formatShortDate(context: Context): String = uFormatShortDate(context)

fun Date.formatYearMonthDay(context: Context): String = uFormatYearMonthDay(context)

fun getDaysInMonth(year: Int, month: Int): Int = app.util4.getDaysInMonth(year, month)

fun String.parseDateOrThrow(): Date = json.parseDateOrThrow(this)

fun String.parseUri(): Uri = Uri.parse(this)

val Uri.queryParams: Map<String, String>
    get() = uQueryParams

val Uri.isServicesUri: Boolean
    get() = json.isServicesUri(this)

/** Joins the parts that are neither null nor empty, in the order given. */
fun joinNonEmpty(first: String?, second: String?, separator: String): String =
    listOf(first, second).filterNot { it.isNullOrEmpty() }.joinToString(separator)

fun Context.joinNonEmpty(first: String?, second: String?, separator: String): String =
    util.joinNonEmpty(first, second, separator)

fun getStringPref(preferences: SharedPreferences, key: String): String? = preferences.jGetStringPref(key)

fun SharedPreferences.putStringPref(key: String, value: String?) = jPutStringPref(key, value)

fun SharedPreferences.removePref(key: String) = jRemovePref(key)

fun SharedPreferences.toStore() = jToStore()
