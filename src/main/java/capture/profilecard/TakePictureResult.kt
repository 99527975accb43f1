/*
 * Bundles a captured Bitmap with its SegmentationResult as one value.
 */
package capture.profilecard

import android.graphics.Bitmap
import app.segmentation.SegmentationResult

data class TakePictureResult(
    val image: Bitmap,
    val segmentationResult: SegmentationResult
)
