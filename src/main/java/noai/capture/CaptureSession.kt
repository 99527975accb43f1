/*
 * Turns an auto-captured picture into one cropped bitmap per detected region. clipPicture moves to
 * the Default dispatcher, reorders each region's corners by the camera fallback rotation, then
 * clips the captured image through clippedBitmaps inside a logged step.
 */
package noai.capture

import android.graphics.Bitmap
import app.detection.BizCardDetector
import app.detection.clippedBitmaps
import app.segmentation.CaptureResult
import app.segmentation.Region2
import app.segmentation.Rotation
import app.segmentation.ScanMode
import camera.CameraController
import camera.CameraDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CaptureLogger
import noai.logging.LogSink

class CaptureSession(
    val cameraManager: CameraController,
    val bizCardDetector: BizCardDetector,
    val logger: LogSink
) {
    suspend fun clipPicture(picture: CaptureResult.AutoCapture, scope: CaptureLogger): List<Bitmap> {        
        // A result with no regions skips clipping and returns no bitmaps.
        return if (picture.lazyResult.value.regions.isEmpty()) {
            listOf()

        } else {
            // Corner reordering and clipping run on the Default dispatcher, so the calling thread
            // is not held while bitmaps are cut.
            withContext(Dispatchers.Default) {

                // The 90 and 270 cases map to offsets 3 and 1, so for CLOCKWISE_90 a region
                // [p0,p1,p2,p3] becomes [p3,p0,p1,p2].
                var turnsCW = when (CameraDefaults.lazyCameraFallback.value) {
                    Rotation.CLOCKWISE_0 -> 0
                    Rotation.CLOCKWISE_90 -> 3
                    Rotation.CLOCKWISE_180 -> 2
                    Rotation.CLOCKWISE_270 -> 1
                }
                // Shift each region's corner order to follow the camera orientation
                val list = picture.result.regions.map {
                    // Each region needs at least four points, and only the first four are kept.
                    val points = listOf(
                        it.points[(turnsCW + 0) % 4],
                        it.points[(turnsCW + 1) % 4],
                        it.points[(turnsCW + 2) % 4],
                        it.points[(turnsCW + 3) % 4],
                    )
                    Region2(points)
                }
                when (bizCardDetector.mode) {
                    ScanMode.MULTIPLE, ScanMode.SINGLE -> {
                        // The clipped bitmaps come back through scope.log as the method's result.
                        scope.log("clip regions") {
                            list.clippedBitmaps(picture.capturedImage)
                        }
                    }
                    // NONE throws IllegalStateException instead of clipping.
                    ScanMode.NONE ->
                        error("clip is only for Auto detection Mode")
                }
            }
        }
    }
}
