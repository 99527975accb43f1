package viewutil

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.cardimage.setVisibleOrInvisible as cSetVisibleOrInvisible
import extensions.inflateView as eInflateView

// The view helpers of extensions and app.cardimage in the forms that the callers of this package use.

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View = eInflateView(layoutRes, attachToRoot)

fun View.setVisibleOrInvisible(isVisible: Boolean) = cSetVisibleOrInvisible(isVisible)

/** Sets the text that accessibility services read for this view. */
fun View.setDescription(description: CharSequence?) {
    contentDescription = description
}
