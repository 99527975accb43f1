/*
 * Shows a profile bitmap in an ImageView, optionally inside a shimmer layout. Circular views get a
 * 1 dp border only while a real image is shown. loadProfileImage creates this listener without a
 * shimmer layout.
 */
package app.image4

import android.graphics.Bitmap
import android.widget.ImageView
import de.hdodenhof.circleimageview.CircleImageView
import io.supercharge.shimmerlayout.ShimmerLayout
import net.dorviria.R
import app.util4.DimensionUtils

class ShimmerImageListener(
    private val shimmerLayout: ShimmerLayout?,
    private val imageView: ImageView,
    private val loader: EightImageLoader
) : EightImageLoader.ImageListener {

    override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
        if (bitmap != null) {
            shimmerLayout?.stopShimmerAnimation()
            if (imageView is CircleImageView) {
                imageView.borderWidth = DimensionUtils.dpToPx(loader.context, 1)
            }
            imageView.setImageBitmap(bitmap)
        } else {
            // Image is not loaded
            if (shimmerLayout == null) {
                if (imageView is CircleImageView) {
                    imageView.borderWidth = 0
                }
                imageView.setImageResource(R.drawable.profile_image_loading)
            }
        }
    }

    override fun onLoadFailed(e: Exception?) {
        shimmerLayout?.stopShimmerAnimation()
        // Failure always removes the border and shows the no-image drawable.
        if (imageView is CircleImageView) {
            imageView.borderWidth = 0
        }

        imageView.setImageResource(R.drawable.icon_user_noimg)
    }
}
