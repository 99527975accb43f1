/*
 * Clips a ConstraintLayout to the rounded path of a RoundedLayout built from the same attributes.
 * onSizeChanged rebuilds the path for each new size. draw clips the background and children to
 * that path, and dispatchDraw clips the children again through drawWithRoundedClip.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class RoundedConstraintLayout : ConstraintLayout {
    private val roundedLayout: RoundedLayout

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) : super(context, attributeSet, defStyle) {
        roundedLayout = RoundedLayout(context, attributeSet, defStyle)
    }

    override fun dispatchDraw(canvas: Canvas) {
        roundedLayout.drawWithRoundedClip(canvas) {
            super.dispatchDraw(it)
        }
    }

    override fun draw(canvas: Canvas) {
        // Clips the whole view, background included, to the rounded shape
        val save = canvas.save()
        canvas.clipPath(roundedLayout.clipPath)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path has the view's own size, so it must be rebuilt after every resize.
        roundedLayout.updateShape(w, h)
    }
}
