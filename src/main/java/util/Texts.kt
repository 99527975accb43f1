package util

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import app.util4.isServicesUri as uIsServicesUri
import app.util4.queryParams as uQueryParams
import java.text.SimpleDateFormat
import java.util.Locale

// Locale, sizes, URIs and texts: the helpers of app.util4 in the forms that the callers of this package use.

fun defaultLocale(): Locale = app.util4.defaultLocale()

fun isJapaneseLocale(): Boolean = app.util4.isJapaneseLocale()

fun createDateFormat(): SimpleDateFormat = app.util4.createDateFormat()

fun createFormat(context: Context, @StringRes id: Int): SimpleDateFormat = SimpleDateFormat(context.getString(id), defaultLocale())

fun dpToPx(context: Context, dp: Int): Int = app.util4.DimensionUtils.dpToPx(context, dp)

@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Int): Int = app.util4.DimensionUtils.dpToPx(this, dp)

fun Context.toPixels(dp: Int): Int = app.util4.DimensionUtils.toPixels(this, dp)

fun String.parseUri(): Uri = Uri.parse(this)

val Uri.queryParams: Map<String, String>
    get() = uQueryParams

val Uri.isServicesUri: Boolean
    get() = uIsServicesUri()

/** Joins the parts that are neither null nor empty, in the order given. */
fun joinNonEmpty(first: String?, second: String?, separator: String): String =
    listOf(first, second).filterNot { it.isNullOrEmpty() }.joinToString(separator)

fun Context.joinNonEmpty(first: String?, second: String?, separator: String): String =
    util.joinNonEmpty(first, second, separator)
