// Stand-in for ExpandableLayout (com.github.chuross, not served by a registry): a container that starts collapsed
// (no height) and grows to its content's height on expand(), animated over [duration] ms, and shrinks on collapse().
package com.github.chuross.library

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var duration: Long = 300L
    var isExpanded = false
        private set
    val isCollapsed: Boolean get() = !isExpanded
    var isAnimating = false
        private set
    private var listener: Runnable? = null
    private var shownHeight = 0

    /** [listener] runs each time the layout has finished expanding. */
    fun setOnExpandListener(listener: Runnable?) {
        this.listener = listener
    }

    fun expand() {
        if (isExpanded || isAnimating) return
        isExpanded = true
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        animateTo(measuredHeight) { listener?.run() }
    }

    fun collapse() {
        if (!isExpanded || isAnimating) return
        isExpanded = false
        animateTo(0) {}
    }

    private fun animateTo(target: Int, end: () -> Unit) {
        isAnimating = true
        val animator = ValueAnimator.ofInt(shownHeight, target).setDuration(duration)
        animator.addUpdateListener {
            shownHeight = it.animatedValue as Int
            requestLayout()
        }
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                isAnimating = false
                shownHeight = target
                requestLayout()
                end()
            }
        })
        animator.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!isAnimating) shownHeight = if (isExpanded) measuredHeight else 0
        setMeasuredDimension(measuredWidth, shownHeight)
    }
}
