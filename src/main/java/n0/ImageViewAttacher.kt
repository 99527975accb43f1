/*
 * Controls an ImageView through its image matrix. baseMatrix fits the drawable into the padded
 * area, suppMatrix holds the user's zoom and pan, and apply() shows the two combined. Touches go
 * to the scale detector first, and to the gesture detector only when no pinch is in progress. A
 * change in size fits the image again and drops the zoom.
 */
package n0

import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

/**
 * Makes an ImageView zoomable: the image is fitted inside the view, and the user pinches,
 * double-taps and drags to zoom between 1x and 3x.
 */
class ImageViewAttacher(private val imageView: ImageView) : View.OnTouchListener, View.OnLayoutChangeListener {
    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    /**
     * Scratch array for reading the matrix, reused so that reading scale allocates nothing.
     */
    private val values = FloatArray(9)

    /**
     * The zoom is read from suppMatrix's x scale alone; the base fit is not counted, so 1 means
     * fitted.
     */
    private val scale: Float
        get() = suppMatrix.run { getValues(values); values[Matrix.MSCALE_X] }

    private val scaleDetector = ScaleGestureDetector(imageView.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Pinch results are clamped: scale 2.8 times factor 1.2 gives 3.36, which becomes 3.
            zoomTo((scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE), detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(imageView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            // The scroll distances point opposite to the finger's motion, hence the negation.
            suppMatrix.postTranslate(-dx, -dy)
            apply()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Below 1.75 a double tap zooms to 1.75 around the tap point; at 1.75 or above it
            // returns to scale 1.
            zoomTo(if (scale < MEDIUM_SCALE) MEDIUM_SCALE else MIN_SCALE, e.x, e.y)
            return true
        }
    })

    init {
        imageView.scaleType = ImageView.ScaleType.MATRIX
        imageView.setOnTouchListener(this)
        imageView.addOnLayoutChangeListener(this)
        // Does nothing until the view has a size and a drawable; onLayoutChange fits the image
        // later.
        fit()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Every event reaches the scale detector so it can track pinches; gesture events are
        // skipped during a pinch so that a pinch does not also pan.
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        // Always consumes the touch, so the view's own touch handling never runs.
        return true
    }

    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        // Only a change in width or height fits the image again; a move keeps the zoom.
        if (r - l != or - ol || b - t != ob - ot) fit()
    }

    private fun zoomTo(target: Float, x: Float, y: Float) {
        // postScale multiplies the current scale, so the factor is target over current: 1.75 from
        // 1 is 1.75, and 1 from 1.75 is about 0.571.
        val factor = target / scale
        suppMatrix.postScale(factor, factor, x, y)
        apply()
    }

    private fun fit() {
        val d = imageView.drawable ?: return
        val width = imageView.width - imageView.paddingLeft - imageView.paddingRight
        val height = imageView.height - imageView.paddingTop - imageView.paddingBottom
        if (width <= 0 || height <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // CENTER keeps the aspect ratio and centres the image: 2000x1000 in 1000x1000 scales by
        // 0.5 and leaves 250 pixels above and below.
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER,
        )
        // A new fit starts again at scale 1.
        suppMatrix.reset()
        apply()
    }

    private fun apply() {
        // Works on a copy so baseMatrix keeps the fit; postConcat applies the user's zoom after
        // the fit.
        imageView.imageMatrix = Matrix(baseMatrix).apply { postConcat(suppMatrix) }
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MEDIUM_SCALE = 1.75f
        const val MAX_SCALE = 3f
    }
}
