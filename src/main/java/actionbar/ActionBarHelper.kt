package actionbar

import androidx.appcompat.app.ActionBar
import app.cardimage.AppUiUtils

// The action bar set-up of app.cardimage.AppUiUtils in the forms that the callers of this package use.

object ActionBarHelper {
    @JvmStatic
    fun setUp(actionBar: ActionBar?, enableHome: Boolean, title: String?) =
        AppUiUtils.configureActionBarWithTitle(actionBar, enableHome, title)

    @JvmStatic
    fun setTitle(actionBar: ActionBar?, title: String?) = AppUiUtils.setActionBarTitle(actionBar, title)
}

fun ActionBar?.setUp(enableHome: Boolean, title: String?) = AppUiUtils.configureActionBarWithTitle(this, enableHome, title)

fun ActionBar?.setActionBarTitle(enableHome: Boolean, title: String?) =
    AppUiUtils.configureActionBarWithTitle(this, enableHome, title)
