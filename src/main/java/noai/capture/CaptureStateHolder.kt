package noai.capture

import app.detection.BizCardDetector
import app.segmentation.Rotation
import camera.CameraDefaults
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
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
        MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()
}
