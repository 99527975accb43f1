package gesture

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * A gesture listener whose fling callback gets non-null events and only the horizontal velocity;
 * a fling reported without its events is not consumed.
 */
abstract class FlingGestureListener : GestureDetector.SimpleOnGestureListener() {

    abstract fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float): Boolean

    final override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null || e2 == null) return false
        return onFling(e1, e2, velocityX)
    }
}
