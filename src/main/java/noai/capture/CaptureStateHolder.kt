package noai.capture

import app.detection.BizCardDetector
import app.segmentation.DetectionResult
import app.segmentation.RawImage
import app.segmentation.Rotation
import app.segmentation.ScanMode
import camera.CameraDefaults
import kotlinx.coroutines.flow.MutableSharedFlow
import noai.logging.LogSink

class CaptureStateHolder(
    val switchableBizCardDetector: BizCardDetector,
    val logger: LogSink) {
    val _state: Rotation = CameraDefaults.lazyCameraFallback.value

    /**
     * There is no replay, so only current collectors get events. One extra slot lets tryEmit
     * succeed while a collector is busy.
     */
    val _events =
        MutableSharedFlow<Pair<ScanMode, DetectionResult?>>(extraBufferCapacity = 1)
    /** The frame analyzer emits each frame's scan mode and detection here. */
    val events: MutableSharedFlow<Pair<ScanMode, DetectionResult?>> get() = _events

    /** The frame analyzer times each detection with the shared logger. */
    val tracer: LogSink get() = logger
    /** The detector whose scan mode each emitted detection carries. */
    val settings: BizCardDetector get() = switchableBizCardDetector
    val rotation: Rotation get() = _state

    fun detect(rawImage: RawImage<Any>): DetectionResult = DetectionFunction(this, rawImage)(logger)
}
