package net.dorviria.ui.extension

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import app.cardimage.AppUiUtils

/** The view inflation of extensions (ViewExtensions.kt) under the object name that its callers use. */
object ViewHelper {
    fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
        extensions.inflateView(parent, layoutRes, attachToRoot)

    fun setUpActionBar(actionBar: ActionBar?, enableHome: Boolean, @StringRes titleRes: Int) =
        AppUiUtils.setActionBarTitleRes(actionBar, enableHome, titleRes)

    /** Shows [drawableRes] at the end of the text. */
    fun setCompoundDrawable(textView: TextView, @DrawableRes drawableRes: Int) =
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)

    fun clearCompoundDrawables(textView: TextView) =
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
}
