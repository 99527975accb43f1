/*
 * Loads a downscaled bitmap from a stored photo file on the IO dispatcher. Bounds are read first,
 * then the file is decoded with a computed sample size, and any failure is returned as a failed
 * Result.
 */
package app.photo2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.dorviria.datasource.sqlite.PhotoData

private const val THUMBNAIL_BASE_SIZE = 200.0f

suspend fun loadThumbnailImage(data: PhotoData): Result<Bitmap> {
  // Prefers backPath; if it is null or empty, frontPath is used instead.
  val path = if (!TextUtils.isEmpty(data.backPath)) data.backPath else data.frontPath
  val bitmapResult = withContext(Dispatchers.IO) {
    kotlin.runCatching {
      val options = BitmapFactory.Options()
      options.inJustDecodeBounds = true
      // Reads only the dimensions; if both paths are null, !! throws and runCatching turns it into
      // a failure.
      BitmapFactory.decodeFile(path!!, options)
      val originWidth = options.outWidth
      val originHeight = options.outHeight
      val longAxis = Math.max(originWidth, originHeight)
      val options2 = BitmapFactory.Options()
      // For 1600x1200, resample is 8.0 and highestOneBit gives 8, so the decode is 200x150. For
      // 1000 px, 5.0 gives 4, which rounds up to 8 (125 px). Below 200 px, it becomes 0, which
      // becomes 1.
      val resample = (longAxis / THUMBNAIL_BASE_SIZE)
      val initialSize = Integer.highestOneBit(resample.toInt())
      // Power-of-two sample size so the longer side ends up near THUMBNAIL_BASE_SIZE.
      options2.inSampleSize =
        if (initialSize == 0) 1 else (if (initialSize < resample) initialSize shl 1 else initialSize)
      BitmapFactory.decodeFile(path, options2)
    }
  }
  // decodeFile can return null; requireNotNull turns that into a failed Result.
  return bitmapResult.mapCatching { requireNotNull(it) }
}
