/*
 * A function object that forwards each delivered bitmap unchanged to the photo view target.
 */
package app.cardimage

import android.graphics.Bitmap

internal class ImageResultListener(
    private val target: CardImageLoader.PhotoViewTarget
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        target.onResourceReady(bitmap)
    }
}
