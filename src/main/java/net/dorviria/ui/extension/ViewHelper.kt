package net.dorviria.ui.extension

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** The view inflation of extensions (ViewExtensions.kt) under the object name that its callers use. */
object ViewHelper {
    fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
        extensions.inflateView(parent, layoutRes, attachToRoot)
}
