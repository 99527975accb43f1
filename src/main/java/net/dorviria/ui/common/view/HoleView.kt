/*
 * Draws the normal view content everywhere except inside an oval hole cut out of it. The hole's
 * size and gravity come from styled attributes read once in init. Each draw positions the hole
 * from the current size and padding. The oval is then clipped away before the superclass draws.
 */
package net.dorviria.ui.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import net.dorviria.R

class HoleView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    private val gravity: Int
    private val holeWidth: Float
    private val holeHeight: Float

    init {
        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.HoleView,
                defStyleAttr,
                0
        )
        // Without a gravity attribute the hole sits at the top-left.
        gravity = if (typedArray.hasValue(0)) {
            typedArray.getInt(0, Gravity.TOP or Gravity.LEFT)
        } else {
            Gravity.TOP or Gravity.LEFT
        }
        // -1 is a marker meaning no size was given; draw then uses the full view width or height.
        holeWidth = if (typedArray.hasValue(2)) {
            typedArray.getDimension(2, -1f)
        } else {
            -1f
        }
        holeHeight = if (typedArray.hasValue(1)) {
            typedArray.getDimension(1, -1f)
        } else {
            -1f
        }

        typedArray.recycle()
    }

    override fun draw(canvas: Canvas) {
        canvas.save()

        val holePath = Path()
        // For example, a 200x100 view with no hole size gives a 200x100 oval covering the whole
        // view.
        val realHoleWidth = if (holeWidth == -1f) width.toFloat() else holeWidth
        val realHoleHeight = if (holeHeight == -1f) height.toFloat() else holeHeight
        val rect = RectF(0f, 0f, realHoleWidth, realHoleHeight)

        // gravity の縦方向 ( hole の top/bottom 位置)
        val heightOffset = when(gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            // Centered placement ignores padding; for a 100 px tall view and a 50 px hole the top
            // offset is 25.
            Gravity.CENTER_VERTICAL -> (height - realHoleHeight) / 2
            // Bottom placement subtracts only the bottom padding, so the oval's bottom edge sits
            // paddingBottom above the view's bottom.
            Gravity.BOTTOM -> height - realHoleHeight - paddingBottom
            else -> 0f + paddingTop
        }

        // gravity の横方向( hole の left/right 位置 )
        val widthOffset = when(gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> (width - realHoleWidth) / 2
            Gravity.RIGHT -> width - realHoleWidth - paddingRight
            else -> 0f + paddingLeft
        }

        // Shifting both edges by the same offset moves the rectangle without changing its size.
        rect.left += widthOffset
        rect.right += widthOffset
        rect.top += heightOffset
        rect.bottom += heightOffset

        holePath.addOval(rect, Path.Direction.CW)

        // DIFFERENCE removes the oval from the clip, so super.draw leaves the hole unpainted and
        // whatever lies behind shows through.
        canvas.clipPath(holePath, Region.Op.DIFFERENCE)
        super.draw(canvas)

        // Restoring undoes the clip, so later drawing on this canvas is not masked.
        canvas.restore()
    }
}
