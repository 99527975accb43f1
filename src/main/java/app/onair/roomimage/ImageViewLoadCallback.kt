/*
 * Listener that puts a loader result into an ImageView: a bitmap is shown, a null bitmap shows the
 * loading placeholder, and a failure shows the group no-image icon.
 */
package app.onair.roomimage

import android.graphics.Bitmap
import android.widget.ImageView
import app.image4.EightImageLoader
import net.dorviria.R

class ImageViewLoadCallback(val imageView: ImageView) :
    EightImageLoader.ImageListener {
    override fun onBitmapLoaded(bitmap: Bitmap?, isImmediate: Boolean) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            imageView.setImageResource(R.drawable.profile_image_loading)
        }
    }

    override fun onLoadFailed(exception: Exception?) {
        imageView.setImageResource(R.drawable.ic_icon_group_no_img_m)
    }
}
