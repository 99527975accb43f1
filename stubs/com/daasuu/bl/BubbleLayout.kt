// Stand-in for BubbleLayout (com.daasuu.bl, not served by a registry): a container drawn as a speech bubble, a rounded
// box with a small arrow under it, around its children.
package com.daasuu.bl

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

open class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private val arrowHeight = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

    init {
        setWillNotDraw(false)
        val pad = (8 * density).toInt()
        setPadding(pad, pad, pad, pad + arrowHeight.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val radius = 8 * density
        val box = RectF(0f, 0f, width.toFloat(), height - arrowHeight)
        path.reset()
        path.addRoundRect(box, radius, radius, Path.Direction.CW)
        path.moveTo(width / 2f - arrowHeight, box.bottom)
        path.lineTo(width / 2f, height.toFloat())
        path.lineTo(width / 2f + arrowHeight, box.bottom)
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
