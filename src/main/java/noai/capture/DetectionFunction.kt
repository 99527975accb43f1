/*
 * Runs one detection pass on a frame for CaptureStateHolder.detect, choosing the path by the
 * detector's scan mode at call time. As a function object it receives the logger that times the
 * engine run.
 */
package noai.capture

import app.detection.DetectionRunFunction
import app.segmentation.DetectionResult
import app.segmentation.RawImage
import app.segmentation.ScanMode
import noai.logging.CaptureLogger

class DetectionFunction(
    val owner: CaptureStateHolder,
    val rawImage: RawImage<Any>
) : (CaptureLogger) -> DetectionResult {

    override fun invoke(logger1: CaptureLogger): DetectionResult {
        val bizCardDetector = owner.switchableBizCardDetector
        val scanMode = bizCardDetector.scanMode

        return when (scanMode) {
            ScanMode.MULTIPLE, ScanMode.SINGLE -> {
                val engine = bizCardDetector.engine
                val result = logger1.measure("detection raw", DetectionRunFunction(engine, rawImage, scanMode))
                DetectionResult(rawImage.width, rawImage.height, result)
            }
            // NONE skips the engine and reports no detections at the frame's size.
            ScanMode.NONE -> DetectionResult(rawImage.width, rawImage.height, emptyList())
        }
    }
}
