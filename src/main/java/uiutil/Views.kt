package uiutil

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import app.cardimage.setVisibleOrGone as cSetVisibleOrGone
import extensions.inflateView as eInflateView
import net.dorviria.util.view.ViewHelper

// The view helpers of extensions and app.cardimage in the forms that the callers of this package use.

fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
    extensions.inflateView(parent, layoutRes, attachToRoot)

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View = eInflateView(layoutRes, attachToRoot)

fun View.setVisibleOrGone(isVisible: Boolean) = cSetVisibleOrGone(isVisible)

/** The plural text for the quantity, with the quantity as its format argument. */
fun Context.quantityString(@PluralsRes pluralsRes: Int, quantity: Int): String =
    ViewHelper.quantityString(this, pluralsRes, quantity)
