/*
 * Captures a still bitmap from the session's camera and turns it into a CaptureResult on the
 * default dispatcher. The camera lifecycle is stopped on the main thread while the frame is
 * processed and restarted afterward. In NONE scan mode the bitmap goes through RotateFunction.
 * Otherwise it is encoded to a RawImage, detection boxes are found, and a mask is inferred for
 * each box; each eight-value mask result becomes a four-corner Region2, rotated to start at a
 * chosen corner. Each step is timed under a label through the CaptureLogger.
 */
package noai.capture

import androidx.lifecycle.Lifecycle
import app.detection.BitmapFunction
import app.detection.MaskInferenceFunction
import app.detection.SegmentationResultsFunction
import app.detection.SegmentationRunFunction
import app.segmentation.CaptureResult
import app.segmentation.Point2
import app.segmentation.PointXComparator
import app.segmentation.RawImage
import app.segmentation.Region2
import app.segmentation.ScanMode
import app.segmentation.SegmentationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import noai.logging.CaptureLogger
import noai.logging.encode
import app.cardscan.photo.RealmResultsCallback as RotateFunction

class TakePictureCoroutine(
    private val session: CaptureSession
) {

    private class CaptureAndProcessCoroutine(
        private val logger: CaptureLogger,
        private val session: CaptureSession
    ) {
        suspend fun run(): CaptureResult {
            // A null bitmap ends the capture early as FailedCapture with no cause, before the
            // lifecycle is stopped, so no ON_START is sent either.
            val capture = logger { session.cameraManager.captureBitmap() }
                ?: return CaptureResult.FailedCapture(null)

            // The lifecycle registry gets its events on the main thread, and ON_STOP is sent
            // before any processing starts.
            withContext(Dispatchers.Main) {
                session.cameraManager.cameraLifecycle.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }

            // Only an IllegalArgumentException from encoding or segmenting becomes a
            // FailedCapture. Other exceptions and cancellation still send ON_START before leaving.
            return try { when (session.bizCardDetector.scanMode) {
                ScanMode.NONE -> logger.measure("rotate", RotateFunction(capture, 2)) as CaptureResult
                ScanMode.MULTIPLE, ScanMode.SINGLE -> {
                    try {
                        val rawImage = logger { encode(capture) }
                        val segmentation = logger { segmentLogger -> segment(segmentLogger, rawImage) }
                        CaptureResult.AutoCapture(rawImage, segmentation)
                    } catch (e: IllegalArgumentException) {
                        CaptureResult.FailedCapture(e)
                    }
                }
            } } finally {
                withContext(NonCancellable + Dispatchers.Main) {
                    session.cameraManager.cameraLifecycle.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                }
            }
        }

        private fun segment(logger: CaptureLogger, rawImage: RawImage<Any>)
                : SegmentationResult {
            val detector = session.bizCardDetector
            val width = rawImage.width
            val height = rawImage.height
            return when (detector.scanMode) {
                ScanMode.MULTIPLE, ScanMode.SINGLE -> {
                    val engine = detector.engine
                    val scanMode = detector.scanMode
                    val detectionResult = logger.measure("detection raw", SegmentationRunFunction(engine, rawImage, scanMode))


                    // Boxes whose mask result is not exactly eight values yield null and are
                    // dropped, so there can be fewer regions than boxes; the index only labels the
                    // timings.
                    val regions = detectionResult.mapIndexedNotNull { index, rect ->
                        val bitmap = logger.measure("setup segmentation:$index", BitmapFunction(0, rawImage, rect))

                        val result = logger.measure("tensorflow segmentation:$index", MaskInferenceFunction(engine, bitmap))

                        val segmentationCoordinates = logger.measure(
                            "get segmentation result:$index",
                            SegmentationResultsFunction(result, rawImage, rect)
                        )

                        if (segmentationCoordinates.size == 8) {
                            // The eight values pair up as x,y, so [x0,y0,x1,y1,x2,y2,x3,y3] gives
                            // four points in the mask's order.
                            val coordinates = segmentationCoordinates.toList().chunked(2)
                                .map { Point2(it[0], it[1]) }
                            // Of the two points first in comparator order, the one with the smaller y starts the list
                            val topLeft = coordinates.sortedWith(PointXComparator<Point2>())
                                .take(2)
                                .minByOrNull { it.y }!!
                            // indexOf returns the first point equal to the chosen one, so with
                            // duplicate corners the rotation starts at the earliest copy.
                            val index = coordinates.indexOf(topLeft)
                            if (coordinates.size != 4) {
                                throw IllegalArgumentException()
                            }
                            // Rotating cyclically keeps the corner order while moving the chosen
                            // corner first: with index 2 the list becomes points 2, 3, 0, 1.
                            val coordinates2 = listOf(
                                coordinates[(index) % 4],
                                coordinates[(index + 1) % 4],
                                coordinates[(index + 2) % 4],
                                coordinates[(index + 3) % 4]
                            )
                            Region2(coordinates2)
                        } else {
                            null
                        }
                    }
                    SegmentationResult(width, height, regions)
                }
                // In NONE mode no engine runs, and the single region spans the full image starting
                // from its origin corner.
                ScanMode.NONE -> {
                    val region2 = Region2(
                        Point2(0, 0),
                        Point2(width, 0),
                        Point2(width, height),
                        Point2(0, height)
                    )
                    SegmentationResult(width, height, listOf(region2))
                }
            }
        }
    }

    /**
     * Runs capture and processing on Dispatchers.Default with a fresh processor per call; it
     * returns only after the lifecycle has been restarted, unless the bitmap was null.
     */
    suspend fun run(logger: CaptureLogger): CaptureResult {
        return withContext(Dispatchers.Default) {
            CaptureAndProcessCoroutine(logger, session).run()
        }
    }

}
