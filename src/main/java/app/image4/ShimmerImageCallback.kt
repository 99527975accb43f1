/*
 * Shows a bitmap in a rounded image view inside a shimmer layout, and stops the shimmer when a
 * bitmap arrives or the load fails.
 */
package app.image4

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import io.supercharge.shimmerlayout.ShimmerLayout
import net.dorviria.common.ui.views.RoundedRotateImageView

class ShimmerImageCallback(
    private val shimmerLayout: ShimmerLayout,
    @DrawableRes private val placeholderResId: Int,
    private val imageView: RoundedRotateImageView,
    @DrawableRes private val errorResId: Int
) : EightImageLoader.ImageListener {

    override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
            shimmerLayout.stopShimmerAnimation()
        } else {
            // A null bitmap, such as the one ImageTarget sends after a failure, shows errorResId
            // without stopping the shimmer.
            imageView.setImageResource(errorResId)
        }
    }

    override fun onLoadFailed(e: Exception?) {
        shimmerLayout.stopShimmerAnimation()
        if (placeholderResId == 0) return
        imageView.setImageResource(placeholderResId)
    }
}
