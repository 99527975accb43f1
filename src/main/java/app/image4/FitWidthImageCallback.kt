/*
 * Shows a bitmap, or a decoded error drawable when it is null, and resizes the ImageView to the
 * container's width while keeping the bitmap's aspect ratio. When the container has not been laid
 * out yet, the sizing waits for its next global layout.
 */
package app.image4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.ViewTreeObserver
import android.widget.ImageView
import net.dorviria.R

class FitWidthImageCallback(
    private val imageView: ImageView,
    private val container: ImageView
) : EightImageLoader.ImageListener {

    override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
        val bm: Bitmap? =
            bitmap ?: BitmapFactory.decodeResource(imageView.resources, R.drawable.load_error_square)

        imageView.setImageBitmap(bm)
        if (container.width > 0) {
            // 幅が確定済みの場合はすぐにサイズを合わせる
            val bitmapRatio = bm!!.height * container.width / bm.width
            imageView.layoutParams.height = bitmapRatio
            imageView.layoutParams.width = container.width
            imageView.requestLayout()
        } else {
            container.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Removing the listener first makes this resize run only once. Height here is
                    // computed from measuredWidth, while width is set from width.
                    override fun onGlobalLayout() {
                        // obtain the view dimension, remove listener (!) and put the code to resize
                        // the image here
                        container.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val bitmapRatio =
                            bm!!.height * container.measuredWidth / bm.width
                        imageView.layoutParams.height = bitmapRatio
                        imageView.layoutParams.width = container.width
                        imageView.requestLayout()
                    }
                }
            )
        }
    }

    override fun onLoadFailed(e: Exception?) {
        imageView.setImageResource(R.drawable.load_error_square)
    }
}
