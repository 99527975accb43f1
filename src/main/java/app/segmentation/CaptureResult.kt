/*
 * Represents capture outcomes: a failure with an optional cause, a manual bitmap, or an automatic
 * raw image with its segmentation.
 */
package app.segmentation

import android.graphics.Bitmap

sealed class CaptureResult {
    data class FailedCapture(val throwable: Throwable? = null) : CaptureResult()

    data class ManualCapture(val bitmap: Bitmap) : CaptureResult()

    data class AutoCapture(
        val capturedImage: RawImage<Any>,
        val result: SegmentationResult
    ) : CaptureResult() {
        /**
         * Wraps a result that is already computed, so reading it does no further work.
         */
        val lazyResult: Lazy<SegmentationResult> = lazy { result }

    }
}
