/*
 * Each call is passed unchanged to AppUiUtils, and each helper comes both as a plain function and
 * as an extension on a nullable ActionBar.
 */
package extensions

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import app.cardimage.AppUiUtils

// Action bar set-up of app.cardimage.AppUiUtils in the forms that these callers use.

fun setActionBarTitleRes(actionbar: ActionBar?, enableHome: Boolean, @StringRes titleRes: Int) =
    AppUiUtils.setActionBarTitleRes(actionbar, enableHome, titleRes)

/**
 * Without its own JVM name, this extension would compile to the same static method signature as
 * the function above, and the two would clash.
 */
@JvmName("setActionBarTitleResOf")
fun ActionBar?.setActionBarTitleRes(isHomeAsUpEnabled: Boolean, @StringRes titleRes: Int) =
    AppUiUtils.setActionBarTitleRes(this, isHomeAsUpEnabled, titleRes)

/**
 * By default, home-as-up is on and no title is given.
 */
fun configureActionBarWithTitle(actionbar: ActionBar?, enableHome: Boolean = true, title: String? = null) =
    AppUiUtils.configureActionBarWithTitle(actionbar, enableHome, title)

/**
 * Renamed to avoid the same JVM signature clash with the function above.
 */
@JvmName("configureActionBarWithTitleOf")
fun ActionBar?.configureActionBarWithTitle(enableHome: Boolean = true, title: String? = null) =
    AppUiUtils.configureActionBarWithTitle(this, enableHome, title)
