package app.mention2

import androidx.appcompat.widget.Toolbar
import app.cardimage.AppUiUtils

/** AppUiUtils.setupToolbar in the form its callers use: the title, the blue back arrow and its click. */
fun Toolbar.setupToolbar(title: String?, onBackClick: () -> Unit) =
    AppUiUtils.setupToolbar(this, title, onBackClick = onBackClick)
