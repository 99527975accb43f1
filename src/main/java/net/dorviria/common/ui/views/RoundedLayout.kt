package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

/**
 * The rounded shape shared by the Rounded* layouts: a path with the corner radius of the view's android:radius
 * attribute (8 dp when it is not set), rebuilt whenever the view's size changes.
 */
class RoundedLayout(context: Context, attributeSet: AttributeSet?, defStyle: Int) {
    private val radius: Float
    val clipPath = Path()

    init {
        val a = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.radius), defStyle, 0)
        radius = a.getDimension(0, 8 * context.resources.displayMetrics.density)
        a.recycle()
    }

    fun updateShape(w: Int, h: Int) {
        clipPath.reset()
        clipPath.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radius, radius, Path.Direction.CW)
        clipPath.close()
    }

    /** Runs the drawing with the canvas clipped to the rounded shape. */
    fun drawWithRoundedClip(canvas: Canvas, draw: (Canvas) -> Unit) {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        draw(canvas)
        canvas.restoreToCount(save)
    }
}
