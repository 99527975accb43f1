/*
 * Taken-photos value holding the photo count, the cache's first photo data and an optional
 * thumbnail.
 */
package app.dalvalor

import android.graphics.Bitmap
import net.dorviria.datasource.sqlite.PhotoData

class PhotoCountState(
    override val count: Int,
    val lastPhotoData: PhotoData,
    val previewBitmap: Bitmap?
) : TakenPhotos
