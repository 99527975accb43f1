package app.cardimage

import android.view.MotionEvent
import android.view.View

/**
 * Hands each touch on a child list to [parent] as well, so that a tap on the list works as a tap
 * on the parent. Returns false, so the list still gets the touch and scrolls.
 */
class ParentTouchListener(private val parent: View) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        parent.onTouchEvent(event)
        return false
    }
}
