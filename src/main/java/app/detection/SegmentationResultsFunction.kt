package app.detection

import app.segmentation.RawImage
import app.segmentation.Rect
import noai.logging.CaptureLogger
import kotlin.math.sqrt

/**
 * The card's four corners in [rawImage] as x,y pairs (top-left, top-right, bottom-right,
 * bottom-left), read from a square [mask] of [rect]: the extreme mask points above one half. An
 * empty mask, or one with no such point, gives no corners.
 */
class SegmentationResultsFunction(
    val mask: FloatArray,
    val rawImage: RawImage<Any>,
    val rect: Rect,
) : (CaptureLogger) -> IntArray {
    override fun invoke(logger: CaptureLogger): IntArray {
        val side = sqrt(mask.size.toDouble()).toInt()
        if (side == 0) return IntArray(0)
        var tl: Pair<Int, Int>? = null
        var tr: Pair<Int, Int>? = null
        var br: Pair<Int, Int>? = null
        var bl: Pair<Int, Int>? = null
        for (y in 0 until side) {
            for (x in 0 until side) {
                if (mask[y * side + x] <= 0.5f) continue
                val p = x to y
                if (tl == null || x + y < tl.first + tl.second) tl = p
                if (br == null || x + y > br.first + br.second) br = p
                if (tr == null || x - y > tr.first - tr.second) tr = p
                if (bl == null || x - y < bl.first - bl.second) bl = p
            }
        }
        if (tl == null || tr == null || br == null || bl == null) return IntArray(0)
        return listOf(tl, tr, br, bl).flatMap { (x, y) ->
            listOf(rect.left + x * rect.width() / side, rect.top + y * rect.height() / side)
        }.toIntArray()
    }
}
