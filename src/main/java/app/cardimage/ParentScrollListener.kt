package app.cardimage

import android.view.View

/**
 * Tells [parent] that its child list scrolled: a scroll is no tap, so the parent's press ends and
 * releasing the touch (which ParentTouchListener also hands on) does not click it.
 */
class ParentScrollListener(private val parent: View) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        parent.isPressed = false
        parent.cancelLongPress()
    }
}
