/*
 * Shorthands for converting dp to pixels and for throwing on null.
 */
package lib.app.common

import android.content.Context
import app.util4.DimensionUtils

fun Context.dpToPx(dp: Number): Int = DimensionUtils.dpToPx(this, dp)

fun <T : Any> T?.requireNotNull(): T = kotlin.requireNotNull(this)
