package app.codec

import android.graphics.Bitmap
import app.segmentation.RawImage
import java.nio.ByteBuffer

/** Turns camera frames into the raw pixel form the card detector reads. */
object BitmapCodec {
    /** The bitmap's pixels as RGBA bytes (ARGB_8888 memory order), with its size. */
    fun fromBitmap(bitmap: Bitmap): RawImage<Any> {
        val argb = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val buffer = ByteBuffer.allocate(argb.byteCount)
        argb.copyPixelsToBuffer(buffer)
        return RawImage(buffer.array(), argb.width, argb.height)
    }
}
