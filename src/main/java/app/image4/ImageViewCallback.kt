package app.image4

import android.graphics.Bitmap
import android.widget.ImageView
import imageloading.LoadableImage

class ImageViewCallback (
    private val onBitmapLoaded: ((Bitmap) -> Unit)?,
    private val imageView: ImageView,
    private val onLoaded: (() -> Unit)?,
    private val onFailed: (() -> Unit)?,
    private val image: LoadableImage)
    : EightImageLoader.ImageListener {

    override fun onBitmapLoaded(nullableBitmap: Bitmap?, fromCache: Boolean) {
        // A null bitmap is dropped silently: the view is untouched and neither onLoaded nor
        // onFailed runs.
        nullableBitmap?.let { bitmap ->
            onBitmapLoaded?.invoke(bitmap)
            // onBitmapLoaded sees the bitmap before the view shows it; onLoaded runs only after.
            imageView.setImageBitmap(bitmap)
            onLoaded?.invoke()
        }
    }

    override fun onLoadFailed(nullableException: java.lang.Exception?) {
        // The error image is set before onFailed runs, as onLoaded runs after the bitmap is shown:
        // callers size the view from its drawable.
        imageView.setImageResource(image.errorImageResId)
        onFailed?.invoke()
    }

}
