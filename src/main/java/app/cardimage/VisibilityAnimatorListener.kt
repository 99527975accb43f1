/*
 * Sets the layout's visibility only when the animation ends, so the view stays visible while it
 * animates.
 */
package app.cardimage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.constraintlayout.widget.ConstraintLayout

class VisibilityAnimatorListener(
    val layout: ConstraintLayout,
    val visibility: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        layout.visibility = visibility
    }

}
