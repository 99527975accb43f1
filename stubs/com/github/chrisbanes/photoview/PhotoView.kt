// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview, not served by a registry): an image view that fits its
// drawable inside itself (or, with scaleType center, centers it at its own size), keeps a drawable smaller than the view
// centered in it, and lets the user pinch, double-tap and drag to zoom between the minimum and maximum scale.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val values = FloatArray(9)
    var minimumScale = 1f
        private set
    var mediumScale = 1.75f
        private set
    var maximumScale = 3f
        private set

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (scale * detector.scaleFactor).coerceIn(minimumScale, maximumScale)
            val factor = target / scale
            suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            apply()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            suppMatrix.postTranslate(-dx, -dy)
            apply()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val target = if (scale < mediumScale) mediumScale else minimumScale
            val factor = target / scale
            suppMatrix.postScale(factor, factor, e.x, e.y)
            apply()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()
    })

    /** The layout's scaleType center puts the drawable at its own size; any other fits it inside. */
    private var centerOnly = false

    init {
        centerOnly = scaleType == ScaleType.CENTER
        super.setScaleType(ScaleType.MATRIX)
    }

    /** The zoom of the user's matrix (1 = fitted). */
    val scale: Float
        get() {
            suppMatrix.getValues(values)
            return Math.hypot(values[Matrix.MSCALE_X].toDouble(), values[Matrix.MSKEW_Y].toDouble()).toFloat()
        }

    /** Sets the three zoom levels; they must rise strictly from minimum to maximum. */
    fun setScaleLevels(minimumScale: Float, mediumScale: Float, maximumScale: Float) {
        require(minimumScale < mediumScale) { "Minimum zoom has to be less than Medium zoom." }
        require(mediumScale < maximumScale) { "Medium zoom has to be less than Maximum zoom." }
        this.minimumScale = minimumScale
        this.mediumScale = mediumScale
        this.maximumScale = maximumScale
    }

    /** Replaces the user's zoom and position matrix, applied on top of the fitted one. */
    fun setSuppMatrix(matrix: Matrix): Boolean {
        if (drawable == null) return false
        suppMatrix.set(matrix)
        apply()
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // The super constructor may set a drawable before this class's fields exist.
        @Suppress("SENSELESS_COMPARISON")
        if (suppMatrix == null) return
        suppMatrix.reset()
        fit()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        if (changed) fit()
        return changed
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        return true
    }

    private fun fit() {
        val d = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        if (viewWidth <= 0 || viewHeight <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        if (centerOnly) baseMatrix.setTranslate((viewWidth - d.intrinsicWidth) / 2f, (viewHeight - d.intrinsicHeight) / 2f)
        else baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()),
            Matrix.ScaleToFit.CENTER,
        )
        apply()
    }

    /** Draws base then user matrix; a drawable smaller than the view along an axis is centered on that axis. */
    private fun apply() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        val d = drawable
        if (d != null && width > 0 && height > 0) {
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            val dx = if (rect.width() <= width) (width - rect.width()) / 2f - rect.left else 0f
            val dy = if (rect.height() <= height) (height - rect.height()) / 2f - rect.top else 0f
            suppMatrix.postTranslate(dx, dy)
            drawMatrix.postTranslate(dx, dy)
        }
        imageMatrix = drawMatrix
    }
}
