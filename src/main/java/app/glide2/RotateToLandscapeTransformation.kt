/*
 * Glide transformation that returns a bitmap wider than it is tall without change. It turns any
 * other bitmap by passing an EXIF rotate-270 orientation to TransformationUtils, so a portrait
 * input comes out landscape.
 */
package app.glide2

import android.graphics.Bitmap
import android.media.ExifInterface
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class RotateToLandscapeTransformation : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The fixed string gives every instance the same cache key.
        messageDigest.update(ID.toByteArray(charset("UTF-8")))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
            if (toTransform.width > toTransform.height) {
                // Width equal to height does not take this branch, so square bitmaps go through
                // the rotation too.
                toTransform
            } else {
                TransformationUtils.rotateImageExif(pool, toTransform, RotatedExifOrientation)
            }

    private companion object {
        private const val ID = "net.dorviria.common.ui.glideTransformation.RotateToLandscapeTransformation"

        private const val RotatedExifOrientation = ExifInterface.ORIENTATION_ROTATE_270
    }
}
