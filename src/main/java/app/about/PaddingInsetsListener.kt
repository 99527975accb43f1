/*
 * Adds the system window insets to a view's base padding on each side named by a gravity, every
 * time insets are dispatched. The base padding is kept in the Paddings given at construction, so
 * each dispatch recomputes from it instead of piling insets onto the previous result. Sides that
 * are not listed keep the padding the view already has.
 */
package app.about

import android.view.Gravity
import android.view.View
import android.view.View.OnApplyWindowInsetsListener
import android.view.WindowInsets

internal class PaddingInsetsListener(private val gravities: IntArray, private val paddings: Paddings) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // Each branch rewrites only its own side and reads the other three from the view, so sides
        // set earlier in this loop survive. For example, with TOP and BOTTOM, a base top of 8 and
        // a top inset of 24, the top padding becomes 32.
        for (gravity in gravities) {
            when (gravity) {
                // START is treated as left and END as right, with no layout-direction check;
                // values such as CENTER fall to else and are ignored.
                Gravity.LEFT, Gravity.START -> view.setPadding(
                    paddings.left + windowInsets.systemWindowInsetLeft,
                    view.paddingTop, view.paddingRight, view.paddingBottom
                )
                Gravity.TOP -> view.setPadding(
                    view.paddingLeft, paddings.top + windowInsets.systemWindowInsetTop,
                    view.paddingRight, view.paddingBottom
                )
                Gravity.RIGHT, Gravity.END -> view.setPadding(
                    view.paddingLeft, view.paddingTop, paddings.right + windowInsets.systemWindowInsetRight,
                    view.paddingBottom
                )
                Gravity.BOTTOM -> view.setPadding(
                    view.paddingLeft, view.paddingTop, view.paddingRight,
                    paddings.bottom + windowInsets.systemWindowInsetBottom
                )
                else -> Unit
            }
        }
        // The insets are returned unchanged, not consumed.
        return windowInsets
    }
}
