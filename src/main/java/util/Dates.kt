/*
 * Each function passes its Date, Context or numbers unchanged to the app.util4 function of the
 * same name and returns that function's result.
 */
package util

import android.content.Context
import app.util4.formatDate as uFormatDate
import app.util4.formatDateTime as uFormatDateTime
import app.util4.formatMessageTime as uFormatMessageTime
import app.util4.formatShortDate as uFormatShortDate
import app.util4.formatYearMonthDay as uFormatYearMonthDay
import java.util.Date

// The date helpers of app.util4 in the forms that the callers of this package use.

fun Date.formatDate(context: Context): String = uFormatDate(context)

/**
 * Unlike the other formatters here, this one takes the date as its first parameter rather than as
 * the receiver, and hands it on as the receiver of app.util4's formatDateTime.
 */
fun formatDateTime(date: Date, context: Context): String = date.uFormatDateTime(context)

fun Date.formatMessageTime(context: Context): String = uFormatMessageTime(context)

fun Date.formatShortDate(context: Context): String = uFormatShortDate(context)

fun Date.formatYearMonthDay(context: Context): String = uFormatYearMonthDay(context)

fun getDaysInMonth(year: Int, month: Int): Int = app.util4.getDaysInMonth(year, month)

fun String.parseDateOrThrow(): Date = app.util4.parseDateOrThrow(this)
