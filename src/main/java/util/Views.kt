package util

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.cardimage.setVisibleOrGone as cSetVisibleOrGone
import extensions.inflateView as eInflateView

// The view helpers of extensions and app.cardimage in the forms that the callers of this package use.

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View = eInflateView(layoutRes, attachToRoot)

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToParent: Boolean): View = eInflateView(layoutRes, attachToParent)

fun inflateLayout(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
    extensions.inflateView(parent, layoutRes, attachToRoot)

fun View.setVisibleOrGone(isVisible: Boolean) = cSetVisibleOrGone(isVisible)
