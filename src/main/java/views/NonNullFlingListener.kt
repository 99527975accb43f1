/*
 * Gesture listener base that passes flings to onFlingEvent only when both motion events are
 * present; otherwise it records the null case to Crashlytics and returns false, so the fling
 * counts as not handled.
 */
package views

import android.view.GestureDetector
import android.view.MotionEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * An abstract subclass of [GestureDetector.SimpleOnGestureListener]
 * that ensures [MotionEvent] objects in [onFling] are non-null.
 */
abstract class NonNullFlingListener : GestureDetector.SimpleOnGestureListener() {

    // これに対応するnon-null版のonFlingを必ず実装させる
    abstract fun onFlingEvent(
        startEvent: MotionEvent,
        currentEvent: MotionEvent,
        velocityX: Float
    ): Boolean

    /**
     * Final, so subclasses must implement onFlingEvent and cannot skip the null check; velocityY
     * is not passed on.
     */
    final override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (e1 == null || e2 == null) {
             FirebaseCrashlytics.getInstance()
                 .recordException(
                     IllegalStateException("MotionEvent in the argument of the onFling method of GestureDetector.SimpleOnGestureListener is null")
                 )
            return false
        }
        return onFlingEvent(e1, e2, velocityX)
    }
}
