package app.detection

import app.segmentation.RawImage
import app.segmentation.Rect
import app.segmentation.ScanMode
import noai.logging.CaptureLogger

/** One detection run of [engine] on a frame, as a step the capture logger times. */
class DetectionRunFunction(
    val engine: DetectorEngine,
    val rawImage: RawImage<Any>,
    val scanMode: ScanMode,
) : (CaptureLogger) -> List<Rect> {
    override fun invoke(logger: CaptureLogger): List<Rect> = engine.detect(rawImage, scanMode)
}
