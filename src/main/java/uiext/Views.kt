package uiext

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.cardimage.doOnGlobalLayout as cDoOnGlobalLayout
import app.cardimage.setVisibleOrGone as cSetVisibleOrGone
import app.cardimage.whenLaidOut as cWhenLaidOut
import extensions.inflateView as eInflateView

// The view helpers of extensions and app.cardimage in the forms that the callers of this package use.

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View = eInflateView(layoutRes, attachToRoot)

fun View.setVisibleOrGone(isVisible: Boolean) = cSetVisibleOrGone(isVisible)

fun View.whenLaidOut(runnable: View.() -> Unit) = cWhenLaidOut(runnable)

fun View.doOnGlobalLayout(runnable: View.() -> Unit) = cDoOnGlobalLayout(runnable)
