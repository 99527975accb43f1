package app.detection

import app.segmentation.RawImage
import app.segmentation.Rect
import app.segmentation.ScanMode
import noai.logging.CaptureLogger

/** The detection run on a captured picture, before each found card is segmented. */
class SegmentationRunFunction(
    val engine: DetectorEngine,
    val rawImage: RawImage<Any>,
    val scanMode: ScanMode,
) : (CaptureLogger) -> List<Rect> {
    override fun invoke(logger: CaptureLogger): List<Rect> = engine.detect(rawImage, scanMode)
}
