/*
 * Forwards the row's view holder to binder.actions.startDrag when a finger first touches the view.
 */
package binders

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.priletia.TaltaTiaListHolder

/** Touching a career row's drag handle starts dragging that row. */
class DraggableTouchListener(
    private val binder: TaltaTiaListHolder,
    private val viewHolder: RecyclerView.ViewHolder,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only the first finger going down starts a drag; moves, lifts and later pointers pass
        // through.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            binder.actions.startDrag(viewHolder)
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still sees
        // it.
        return false
    }
}
