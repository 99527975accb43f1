package json

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.annotation.StringRes
import app.environment.EnvironmentConfiguration
import app.util4.formatDateTime as uFormatDateTime
import app.util4.formatMonthDay as uFormatMonthDay
import app.util4.formatShortDate as uFormatShortDate
import app.util4.formatYearMonthDay as uFormatYearMonthDay
import app.util4.getStringPref as uGetStringPref
import app.util4.getVersionName as uGetVersionName
import app.util4.getVirtualCardId
import app.util4.isServicesUri as uIsServicesUri
import app.util4.isVirtualCardsUri
import app.util4.putStringPref as uPutStringPref
import app.util4.queryParams
import app.util4.removePref as uRemovePref
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Dates, locale, preferences, URIs and texts: the helpers of app.util4 in the forms that the callers use.

fun defaultLocale(): Locale = app.util4.defaultLocale()

fun isJapaneseLocale(): Boolean = app.util4.isJapaneseLocale()

@JvmName("parseDateOrThrowOf")
fun String.parseDateOrThrow(): Date = app.util4.parseDateOrThrow(this)
fun parseDateOrThrow(dateString: String): Date = app.util4.parseDateOrThrow(dateString)

@JvmName("parseDateOf")
fun String.parseDate(): Date? = app.util4.parseDate(this)
fun parseDate(str: String?): Date? = app.util4.parseDate(str)

/** A new format on each call, with the pattern of the given string resource. */
fun createFormat(context: Context, @StringRes id: Int): SimpleDateFormat = SimpleDateFormat(context.getString(id), defaultLocale())
fun getDateFormat(context: Context, @StringRes id: Int): SimpleDateFormat = createFormat(context, id)

fun Date.formatDateTime(context: Context): String = uFormatDateTime(context)
@JvmName("formatDateOf")
fun Date.formatDate(context: Context): String = uFormatDateTime(context)
fun formatDate(date: Date, context: Context): String = date.uFormatDateTime(context)
@JvmName("formatShortDateOf")
fun Date.formatShortDate(context: Context): String = uFormatShortDate(context)
fun formatShortDate(date: Date, context: Context): String = date.uFormatShortDate(context)
fun formatYearMonthDay(date: Date, context: Context): String = date.uFormatYearMonthDay(context)
fun formatMonthDay(date: Date, context: Context): String = date.uFormatMonthDay(context)

/** The number of days of the 1-based month of this year. */
fun Int.getDaysInMonth(month: Int): Int = app.util4.getDaysInMonth(this, month)

@JvmName("getVersionNameOf")
fun Context.getVersionName(): String = uGetVersionName()
fun getVersionName(context: Context): String = context.uGetVersionName()

fun dpToPx(context: Context, dp: Int): Int = app.util4.DimensionUtils.dpToPx(context, dp)

fun joinNonEmpty(context: Context, familyName: String?, givenName: String?, separator: String): String =
    app.util4.joinNonEmpty(context, familyName, givenName, separator)

fun String.parseUri(): Uri = Uri.parse(this)

fun SharedPreferences.getStringPref(key: String): String? = uGetStringPref(key)
fun SharedPreferences.putStringPref(key: String, value: String?) = uPutStringPref(key, value)
fun SharedPreferences.removePref(key: String) = uRemovePref(key)

/** Emits the key of each change of these preferences. */
fun SharedPreferences.toObservable(): Observable<String> = Observable.create { emitter ->
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key != null) emitter.onNext(key) }
    registerOnSharedPreferenceChangeListener(listener)
    emitter.setCancellable { unregisterOnSharedPreferenceChangeListener(listener) }
}

/** Emits the getter's value now and again after each change of the key. */
fun <T> SharedPreferences.observeAsFlow(key: String, getter: () -> T): Flow<T> = callbackFlow {
    trySend(getter())
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) trySend(getter()) }
    registerOnSharedPreferenceChangeListener(listener)
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}

fun isServicesUri(uri: Uri): Boolean = uri.uIsServicesUri()
@JvmName("isServicesUriOf")
fun Uri.isServicesUri(): Boolean = uIsServicesUri()

/** A smart-entry link: the services page, or its deep link exampleapp://smart_entry/services. */
fun Uri.isSmartEntryUri(): Boolean = uIsServicesUri() || (scheme == "exampleapp" && host == "smart_entry" && path == "/services")

/** A card-exchange link is a virtual card URL; its code is the card id in the path. */
fun Uri.isCardExchangeUri(environment: EnvironmentConfiguration): Boolean = isVirtualCardsUri(environment)
fun Uri.getCardExchangeCode(environment: EnvironmentConfiguration): String? = getVirtualCardId(environment)

fun Uri.getQueryParams(): Map<String, String> = queryParams
