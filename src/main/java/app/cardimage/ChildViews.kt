package app.cardimage

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates layoutRes with this group as parent (for its layout params); the caller adds the row. */
fun ViewGroup.childrenWithParent(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
    inflateView(layoutRes, attachToRoot)
