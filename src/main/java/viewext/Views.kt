package viewext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import app.cardimage.doOnGlobalLayout as cDoOnGlobalLayout
import app.cardimage.setEndDrawable as cSetEndDrawable
import app.cardimage.setStartDrawable as cSetStartDrawable
import app.cardimage.setTextOrGone as cSetTextOrGone
import app.cardimage.setVisibleOrGone as cSetVisibleOrGone
import app.cardimage.whenLaidOut as cWhenLaidOut
import extensions.inflateView as eInflateView
import net.dorviria.R

// The view helpers of extensions and app.cardimage in the forms that the callers of this package use.

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View = eInflateView(layoutRes, attachToRoot)

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View = eInflateView(layoutRes, attachToRoot)

fun View.setVisibleOrGone(isVisible: Boolean) = cSetVisibleOrGone(isVisible)

fun View.whenLaidOut(runnable: View.() -> Unit) = cWhenLaidOut(runnable)

fun doOnGlobalLayout(view: View, runnable: View.() -> Unit) = view.cDoOnGlobalLayout(runnable)

fun TextView.setTextOrGone(text: CharSequence?) = cSetTextOrGone(text)

fun TextView.setStartDrawable(@DrawableRes drawableRes: Int) = cSetStartDrawable(drawableRes)

fun TextView.setEndDrawable(@DrawableRes drawableRes: Int) = cSetEndDrawable(drawableRes)

/** The member badge after a user's name when the user has one; none otherwise. */
fun TextView.setNameBadge(hasBadge: Boolean) = cSetEndDrawable(if (hasBadge) R.drawable.icon_eight_blue else 0)
