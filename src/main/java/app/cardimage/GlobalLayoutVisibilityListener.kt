/*
 * On every global layout pass, compares the watched view's screen rectangle with its container's.
 * It fires the impression callback while the view is attached and its bottom lies above the
 * container's bottom.
 */
package app.cardimage

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat

class GlobalLayoutVisibilityListener(
    val view: View,
    private val holder: ImpressionListenerHolder,
    private val onImpress: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect = Rect()

        holder.viewGroup.getDrawingRect(rect)
        val list = intArrayOf(0, 0)
        holder.viewGroup.getLocationOnScreen(list)
        // Moves the local drawing rect into screen coordinates so both rects are compared in one
        // space.
        rect.offset(list[0], list[1])

        val rect2 = Rect()
        view.getDrawingRect(rect2)
        val list2 = intArrayOf(0, 0)
        view.getLocationOnScreen(list2)
        rect2.offset(list2[0], list2[1])

        // A detached view unregisters the holder's listener once and nulls it, so later passes
        // skip this.
        if (!ViewCompat.isAttachedToWindow(view)) {
            holder.listener?.let {
                holder.viewGroup.viewTreeObserver.removeOnGlobalLayoutListener(it)
                holder.listener = null
            }
            return
        }

        // Fires on every layout pass that qualifies, not only the first.
        if (rect2.bottom < rect.bottom) {
            onImpress.invoke()
        }
    }
}
