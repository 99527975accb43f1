/*
 * Sets the given view to INVISIBLE once its animation ends, with no action on start or repeat; the
 * fragment uses it for the focus fade-out.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import android.view.View
import android.view.animation.Animation

/**
 * Makes the view invisible once the animation has ended.
 */
class HideOnAnimationEndListener(private val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}

}
