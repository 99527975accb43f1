/*
 * Pairs the bitmaps captured in automatic mode with the segmentation result that goes with them.
 */
package app.camera

import android.graphics.Bitmap
import app.segmentation.SegmentationResult

data class AutoTakePictureResult(
    val images: List<Bitmap>,
    val segmentationResult: SegmentationResult
)
