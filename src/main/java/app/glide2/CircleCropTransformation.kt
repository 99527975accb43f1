/*
 * Glide transformation that builds a square canvas from the smaller requested side plus
 * borderWidth on each edge. It fills a circle, paints the source through it with SRC_IN, then
 * clears the mode and strokes the border ring. The cache key covers the class name and both border
 * settings.
 */
package app.glide2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Crops the image to a circle and draws a border of [borderWidth] and [borderColor] around it.
 */
class CircleCropTransformation(
    val borderWidth: Float = 0f,
    val borderColor: Int = Color.WHITE
) : BitmapTransformation() {

    /**
     * ID_BYTES goes first so the key differs from other transformations; the 8-byte buffer holds
     * exactly one float and one int.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The full borderWidth and borderColor go into the key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Example: outWidth 200, outHeight 120 and borderWidth 4 give shortSide 120, radius 60,
        // outSize 128 and center (64, 64), so the circle is inset by the border on every side.
        val shortSide = Math.min(outWidth, outHeight)
        val radius = Math.min(shortSide / 2, shortSide / 2).toFloat()
        val outSize = shortSide + (2 * borderWidth).toInt()
        val outBitmap: Bitmap = pool.get(outSize, outSize, Bitmap.Config.ARGB_8888)
        val centerX = (shortSide / 2).toFloat() + borderWidth
        val centerY = (shortSide / 2).toFloat() + borderWidth
        val paint: Paint = Paint()
        val canvas: Canvas = Canvas(outBitmap)
        canvas.drawARGB(0, 0, 0, 0)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // draw circle for masking, use "SRC_IN mode"
        canvas.drawCircle(centerX, centerY, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // draw original bitmap to pasted at canvas
        canvas.drawBitmap(toTransform, Rect(0, 0, toTransform.width, toTransform.height),
            Rect(borderWidth.toInt(), borderWidth.toInt(), shortSide + borderWidth.toInt(), shortSide + borderWidth.toInt()), paint)
        // Without this reset, SRC_IN would limit the stroke to pixels that are already drawn, and
        // the half of the ring outside the circle would be lost.
        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        paint.strokeWidth = borderWidth
        canvas.drawCircle(centerX, centerY, radius, paint)
        return outBitmap
    }

    companion object {
        @JvmField
        val ID_BYTES = CircleCropTransformation::class.java.name.toByteArray(Charsets.UTF_8)
    }
}
