package viewutils

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.doOnNextLayout as coreDoOnNextLayout
import app.cardimage.setVisibleOrInvisible as cSetVisibleOrInvisible

// The view helpers of extensions, app.cardimage and androidx.core in the forms that the callers of this package use.

fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
    extensions.inflateView(parent, layoutRes, attachToRoot)

fun View.setVisibleOrInvisible(isVisible: Boolean) = cSetVisibleOrInvisible(isVisible)

inline fun View.doOnNextLayout(crossinline action: (view: View) -> Unit) = coreDoOnNextLayout(action)
