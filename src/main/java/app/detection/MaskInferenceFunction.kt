package app.detection

import android.graphics.Bitmap
import noai.logging.CaptureLogger

/** Runs the segmentation session of [engine] on one cropped card. */
class MaskInferenceFunction(
    val engine: DetectorEngine,
    val bitmap: Bitmap,
) : (CaptureLogger) -> FloatArray {
    override fun invoke(logger: CaptureLogger): FloatArray = engine.segment(bitmap)
}
