package uikit

import androidx.appcompat.app.ActionBar
import app.cardimage.AppUiUtils

/** Shows the home (up) button with the standard arrow and no title. */
fun ActionBar.setUpHomeButton(enableHome: Boolean) = AppUiUtils.configureActionBarWithTitle(this, enableHome)
