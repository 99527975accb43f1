/*
 * Scales the drawable so its width fills the view, with the image matrix anchored at the top left,
 * so any part below the view's height is cut off. The matrix depends on both the view width and
 * the drawable, so it is recomputed whenever either changes.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView : AppCompatImageView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The MATRIX scale type is needed for the imageMatrix set below to take effect.
        scaleType = ScaleType.MATRIX
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle : Int) : super(context, attributeSet, defStyle) {
        scaleType = ScaleType.MATRIX
    }

    private fun scaleDrawableToWidth() {
        // Returns early until a drawable is set and the view has a width; the next size change or
        // drawable change tries again.
        if (drawable == null || width == 0) return
        // For a 1080 px view and a 540 px drawable the scale is 2.0 on both axes, keeping the
        // aspect ratio.
        val scale = width.toFloat() / drawable.intrinsicWidth
        imageMatrix = Matrix().apply {
            setScale(scale, scale)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scaleDrawableToWidth()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        scaleDrawableToWidth()
    }

}
