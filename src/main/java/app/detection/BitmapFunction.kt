package app.detection

import android.graphics.Bitmap
import app.segmentation.RawImage
import app.segmentation.Rect
import noai.logging.CaptureLogger

/** Crops [rect] (clamped to the image) out of [rawImage]'s RGBA pixels; kind 0 is the only kind. */
class BitmapFunction(
    val kind: Int,
    val rawImage: RawImage<Any>,
    val rect: Rect,
) : (CaptureLogger) -> Bitmap {
    override fun invoke(logger: CaptureLogger): Bitmap = rawImage.crop(rect)
}

/** The part of this RGBA image inside [rect], clamped to the image and at least one pixel each way. */
internal fun RawImage<Any>.crop(rect: Rect): Bitmap {
    val left = rect.left.coerceIn(0, width - 1)
    val top = rect.top.coerceIn(0, height - 1)
    val right = rect.right.coerceIn(left + 1, width)
    val bottom = rect.bottom.coerceIn(top + 1, height)
    val pixels = IntArray((right - left) * (bottom - top))
    var i = 0
    for (y in top until bottom) {
        for (x in left until right) {
            val o = (y * width + x) * 4
            val r = data[o].toInt() and 0xff
            val g = data[o + 1].toInt() and 0xff
            val b = data[o + 2].toInt() and 0xff
            val a = data[o + 3].toInt() and 0xff
            pixels[i++] = (a shl 24) or (r shl 16) or (g shl 8) or b
        }
    }
    return Bitmap.createBitmap(pixels, right - left, bottom - top, Bitmap.Config.ARGB_8888)
}
