/*
 * On each click, builds a FlipAnimation between two images with its pivot at the centre of
 * secondImage and runs it on animatedView. Whether firstImage is visible decides the direction.
 */
package app.fenbera

import android.view.View
import android.widget.ImageView
import anim.flip.FlipAnimation

/**
 * 2つのViewのアニメーション切り替えをするClickListener
 */
class ToggleAnimationClickListener(
    val firstImage: ImageView,
    val secondImage: ImageView,
    val animatedView: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val isFirstFront = firstImage.visibility == View.VISIBLE
        val width = secondImage.width
        val height = secondImage.height
        // Example: a 201x120 secondImage gives a pivot of 100, 60, because integer division drops
        // the half.
        val animation = FlipAnimation(firstImage, secondImage, width / 2, height / 2)
        if (!isFirstFront) {
            // back to front
            animation.forward = false
            // swap the from and to views
            val toView = animation.toView
            animation.toView = animation.fromView
            animation.fromView = toView
        }
        animatedView.startAnimation(animation)
    }
}
