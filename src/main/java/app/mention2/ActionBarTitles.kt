package app.mention2

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import app.cardimage.AppUiUtils

/** AppUiUtils' action-bar title set-up under the name these settings screens import. */
fun setActionBarTitleRes(actionbar: ActionBar?, enableHome: Boolean, @StringRes titleRes: Int) =
    AppUiUtils.setActionBarTitleRes(actionbar, enableHome, titleRes)
