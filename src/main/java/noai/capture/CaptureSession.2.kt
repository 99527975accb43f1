package noai.capture

import app.detection.BizCardDetector
import camera.CameraController
import noai.logging.LogSink

/**
 * Bundles the camera, the detector and the log sink used by one capture.
 */
class CaptureSession(
    val cameraManager: CameraController,
    val bizCardDetector: BizCardDetector,
    val logger: LogSink
) {

}
