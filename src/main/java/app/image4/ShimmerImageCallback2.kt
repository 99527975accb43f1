package app.image4

import android.graphics.Bitmap
import android.widget.ImageView
import imageloading.LoadableImage
import io.supercharge.shimmerlayout.ShimmerLayout

class ShimmerImageCallback2(
    private val imageView: ImageView,
    private val shimmerLayout: ShimmerLayout,
    private val onLoaded: (() -> Unit)?,
    private val image: LoadableImage
)
    : EightImageLoader.ImageListener {
    override fun onBitmapLoaded(nullableBitmap: Bitmap?, fromCache: Boolean) {
        // A null bitmap leaves shimmerLayout.stopShimmerAnimation() uncalled and onLoaded unrun, as if still loading.
        nullableBitmap?.let { bitmap ->
            imageView.setImageBitmap(bitmap)
            shimmerLayout.stopShimmerAnimation()
            onLoaded?.invoke()
        }
    }

    /**
     * Failure never calls onLoaded; only the error image and shimmerLayout.stopShimmerAnimation() follow.
     */
    override fun onLoadFailed(nullableException: java.lang.Exception?) {
        imageView.setImageResource(image.errorImageResId)
        shimmerLayout.stopShimmerAnimation()
    }

}
