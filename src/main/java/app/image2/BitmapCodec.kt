package app.image2

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.card3.ImageCompressionConfig
import app.util4.ImageUtils
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object BitmapCodec {

    fun compressWithRotation(bitmap: Bitmap, config: ImageCompressionConfig, orientation: Int): ByteArray {
        // Orientation 0 compresses the caller's bitmap directly, so no copy is made and nothing is
        // recycled.
        if (orientation == 0) {
            return ByteArrayOutputStream().use {
                bitmap.compress(config.format, config.quality, it)
                it.toByteArray()
            }
        } else {
            val rotatedBitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.Orientation.fromAngle(orientation), false)
            return ByteArrayOutputStream().use {
                rotatedBitmap.compress(config.format, config.quality, it)
                it.toByteArray()
            }.also {
                // Only the copy made for the rotation is released; the caller still owns the original.
                if (bitmap != rotatedBitmap) {
                    rotatedBitmap.recycle()
                }
            }
        }
    }

    fun encodeImageFile(imageFilePath: String, config: ImageCompressionConfig): RequestBody {
        // This bitmap is decoded here, so this method owns it and recycles it once the bytes are
        // encoded.
        val bitmap = FileInputStream(imageFilePath).use { BitmapFactory.decodeStream(it) }
        // Orientation 0 skips rotation, leaving the decoded bitmap as is.
        val bytes = compressWithRotation(bitmap, config, 0)
        bitmap.recycle()
        return bytes.toRequestBody(config.mimeType.toMediaType())
    }

    /**
     * Decodes the image behind uri, compresses it with config into a new file in the temporary
     * directory and returns that file's path. An image that cannot be decoded throws.
     */
    fun encodeBitmapFileFromUri(contentResolver: ContentResolver, uri: Uri, config: ImageCompressionConfig): String {
        val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            ?: throw java.io.IOException("Cannot decode $uri")
        val bytes = compressWithRotation(bitmap, config, 0)
        bitmap.recycle()
        val file = File.createTempFile("profile_", config.extension)
        file.writeBytes(bytes)
        return file.path
    }

    /** The bitmap turned clockwise by the rotation, as a new bitmap; the source is kept. */
    fun rotate(bitmap: Bitmap, rotation: app.segmentation.Rotation): Bitmap = imaging.rotate(bitmap, rotation)
}
