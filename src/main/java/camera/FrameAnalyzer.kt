/*
 * Runs detection on each camera frame and publishes the result in display orientation. The frame
 * is converted to a bitmap, cropped to its cropRect and encoded, and the detection call is timed
 * by the tracer. Rectangles and frame size are then rotated by the detector's rotation, and the
 * result is emitted together with the current scan mode.
 */
package camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.codec.BitmapCodec
import app.segmentation.DetectionResult
import app.segmentation.Rect2
import app.segmentation.Rotation
import kotlin.Pair

/**
 * Analyzer for ImageAnalysis use case.
 *
 */
internal class FrameAnalyzer(
    private val cameraManager: CameraController,
) : ImageAnalysis.Analyzer {
    override fun analyze(imageProxy: ImageProxy) {
        // use closes the ImageProxy even if conversion throws. ImageAnalysis delivers no further
        // frames until each proxy is closed.
        val rawImage = imageProxy.use {
            val bitmap = it.toBitmap()
            val croppedBitmap = cameraManager.cropBitmap(bitmap, it.cropRect)
            BitmapCodec.fromBitmap(croppedBitmap)
        }

        val detector = cameraManager.noaiDetection
        val detectionResult = detector.tracer.trace("detection") {
            detector.detect(rawImage)
        }
        val events = detector.events
        val scanMode = detector.settings.scanMode
        val rotation = detector.rotation

        // DetectionResult の型として rotate を返す
        val (width, height) = when (rotation) {
            // Quarter turns swap width and height. For example, a 100x50 result reported at 90
            // degrees becomes 50x100.
            Rotation.CLOCKWISE_0, Rotation.CLOCKWISE_180 -> {
                detectionResult.width to detectionResult.height
            }

            Rotation.CLOCKWISE_90, Rotation.CLOCKWISE_270 -> {
                detectionResult.height to detectionResult.width
            }
        }
        val rotatedRectangles = detectionResult.rectangles.map { rect ->
            when (rotation) {
                Rotation.CLOCKWISE_0 -> rect
                // With height 50, rect (10,5,30,20) becomes left 50-20=30, top 10, right 50-5=45,
                // bottom 30, which fits the 50x100 frame.
                Rotation.CLOCKWISE_90 -> Rect2(
                    left = detectionResult.height - rect.bottom,
                    top = rect.left,
                    right = detectionResult.height - rect.top,
                    bottom = rect.right,
                )

                // A half turn mirrors both axes within the original width and height.
                Rotation.CLOCKWISE_180 -> Rect2(
                    left = detectionResult.width - rect.right,
                    top = detectionResult.height - rect.bottom,
                    right = detectionResult.width - rect.left,
                    bottom = detectionResult.height - rect.top,
                )

                // The reverse of the 90-degree case: the x extent comes from the old top and
                // bottom, and the y extent is measured back from the width.
                Rotation.CLOCKWISE_270 -> Rect2(
                    left = rect.top,
                    top = detectionResult.width - rect.right,
                    right = rect.bottom,
                    bottom = detectionResult.width - rect.left,
                )
            }
        }
        val d = DetectionResult(
            width = width,
            height = height,
            rectangles = rotatedRectangles
        )
        // tryEmit does not suspend, so the analyzer thread never waits on collectors.
        events.tryEmit(
            Pair(scanMode, d)
        )
    }
}
