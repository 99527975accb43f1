/*
 * Draws a text label whose outer edge is a rounded rectangle with a rounded border ring inside it.
 * Corner radius, border width, fill colour and an optional drawable come from styled attributes
 * once, at construction. onSizeChanged must run before draw, because it rebuilds the two paths
 * that draw clips with. draw first clips everything to the outer path, then paints only the ring
 * between the outer and inner paths. The ring is filled with the drawable if there is one, or else
 * with the paint colour.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import app.theme.ThemeAttrIds

/**
 * TextViewの表示領域をrectとroundRectで描画するViewです。
 *
 * [backgroundDrawable]が存在する場合は rect と roundRect の間にbackgroundDrawableを描画します。
 * [backgroundDrawable]が存在しない場合は rect と roundRect の間を指定色で描画します。
 *
 * サイズが変わるたびにrectとroundRectを再計算しています。
 */
@StabilityInferred(parameters = 0)
class LabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both paths start empty and are only filled in onSizeChanged. Both use the same corner
     * radius, so the ring keeps a constant width even at the corners.
     */
    private val outlinePath = Path()
    private val innerPath = Path()
    private val cornerRadius: Float
    private val borderWidth: Float
    /**
     * This paint is used only when no drawable was supplied. It then fills the whole outline, but
     * the clip in draw leaves only the ring visible.
     */
    private val paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
    }
    private val backgroundDrawable: Drawable?

    init {
        // The values are read by index from the ThemeAttrIds.LABEL_VIEW array, each with a default
        // of 0. With a border width of 0 the inner rectangle equals the outer one, so the ring is
        // empty and no border shows.
        context.obtainStyledAttributes(
            attrs,
            ThemeAttrIds.LABEL_VIEW,
            defStyleAttr,
            0
        ).also { attr ->
            cornerRadius = attr.getDimension(3, 0f)
            borderWidth = attr.getDimension(2, 0f)
            attr.getColor(0, 0).also { color ->
                paint.color = color
            }
            backgroundDrawable = attr.getDrawable(1)
            attr.recycle()
        }
    }

    /**
     * The order matters here. Text and the normal background are drawn inside the rounded outline,
     * and only then is the clip narrowed to the ring for the border.
     */
    override fun draw(canvas: Canvas) {
        val checkpoint = canvas.save()
        canvas.clipPath(outlinePath)
        super.draw(canvas)
        // DIFFERENCE removes the inner rounded rectangle from the current outline clip. What is
        // left is just the border ring, so the fill below cannot cover the text.
        canvas.clipPath(innerPath, Region.Op.DIFFERENCE)

        // Drawable.draw returns Unit, not null, so the run block executes only when
        // backgroundDrawable is null.
        backgroundDrawable?.draw(canvas) ?: run {
            canvas.drawPath(outlinePath, paint)
        }

        // Restoring to the saved count removes both clips, so later drawing on this canvas is not
        // limited to the label shape.
        canvas.restoreToCount(checkpoint)
    }

    override fun onSizeChanged(width: Int, height: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(width, height, oldW, oldH)

        outlinePath.apply {
            reset()
            val outer =
                RectF(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat()
                )
            addRoundRect(outer, cornerRadius, cornerRadius, Path.Direction.CW)
            close()
        }
        innerPath.apply {
            reset()
            // For example, a 100×40 view with a border width of 2 gets an inner rectangle of (2,
            // 2, 98, 38).
            val inner =
                RectF(
                    borderWidth,
                    borderWidth,
                    width - borderWidth,
                    height - borderWidth
                )
            addRoundRect(inner, cornerRadius, cornerRadius, Path.Direction.CW)
            close()
        }
        // The drawable covers the whole view, but the ring clip in draw limits where it actually
        // shows.
        backgroundDrawable?.setBounds(0, 0, width, height)
    }
}
