package app.detection

import android.content.Context
import android.graphics.Bitmap
import app.segmentation.RawImage
import app.segmentation.Rect
import app.segmentation.ScanMode
import java.io.Closeable

/**
 * Stand-in for the card detection engine (the native and TensorFlow Lite models do not ship): its
 * detection session finds no card and its segmentation session gives an empty mask.
 */
class DetectorEngine(val context: Context, val sizeValidator: PostSource) {
    val detectionSession = Session()
    val segmentationSession = Session()

    /** An engine session; closed once the screen that used it is destroyed (nothing native to free here). */
    class Session : Closeable {
        override fun close() = Unit
    }

    /** The card rectangles found in [image] (at most one in SINGLE mode). */
    fun detect(image: RawImage<Any>, scanMode: ScanMode): List<Rect> = emptyList()

    /** The card mask of [bitmap]: a square of probabilities, row by row. */
    fun segment(bitmap: Bitmap): FloatArray = FloatArray(0)
}
