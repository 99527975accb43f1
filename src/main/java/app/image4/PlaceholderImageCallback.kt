/*
 * Sets a bitmap on an ImageView and uses drawable resources for failures. A resource id of 0 means
 * none, so that step leaves the view unchanged. loadImageOrPlaceholder passes the same id for
 * both.
 */
package app.image4

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes

class PlaceholderImageCallback(
    @DrawableRes private val placeholderResId: Int,
    private val imageView: ImageView,
    @DrawableRes private val fallbackResId: Int
) : EightImageLoader.ImageListener {

    override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            // bitmapがnullの場合は、フォールバック画像が指定されていればそれを読み込む
            if (fallbackResId != 0) imageView.setImageResource(fallbackResId)
        }
    }

    override fun onLoadFailed(e: Exception?) {
        if (placeholderResId == 0) return
        imageView.setImageResource(placeholderResId)
    }
}
