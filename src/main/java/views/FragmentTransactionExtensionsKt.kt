/*
 * Sets slide animations on a FragmentTransaction and returns it for chaining.
 */
package views

import androidx.fragment.app.FragmentTransaction
import net.dorviria.R

/**
 * Fragment Transitionでスライドアニメーションを適用するための拡張関数
 */
fun FragmentTransaction.applySlideAnimations(): FragmentTransaction {
    // Arguments run enter, exit, popEnter, popExit.
    return this.setCustomAnimations(
        R.anim.fragment_slide_left_enter,
        R.anim.fragment_slide_left_exit,
        R.anim.fragment_slide_right_enter,
        R.anim.fragment_slide_right_exit
    )
}
