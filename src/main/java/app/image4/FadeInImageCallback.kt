/*
 * Shows a loaded bitmap in an ImageView with an optional progress bar, fading in real results and
 * falling back to a drawable on failure. loadImage delivers a success through onBitmapLoaded with
 * isPlaceholder false. It delivers a failure through onLoadFailed, followed by
 * onBitmapLoaded(null, true) from ImageTarget.
 */
package app.image4

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import net.dorviria.R

class FadeInImageCallback(
    @DrawableRes private val placeholderResId: Int,
    private val imageView: ImageView,
    private val progressBar: ProgressBar?
) : EightImageLoader.ImageListener {

    override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
            progressBar?.visibility = View.GONE
        } else {
            // A null bitmap clears the view and keeps the progress bar visible, since no image is
            // shown yet.
            imageView.setImageBitmap(null)
            progressBar?.visibility = View.VISIBLE
        }

        // プレースホルダ画像が読み込まれているときは、
        // ネットワーク経由で実際の画像が読み込まれた時のみアニメーションさせる
        if (!isPlaceholder) {
            imageView.startAnimation(
                AnimationUtils.loadAnimation(
                    imageView.context,
                    R.anim.image_fadein
                )
            )
        }
        // Crop scaling is set after every result, so the image fills the view whatever its aspect
        // ratio.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun onLoadFailed(e: Exception?) {
        imageView.setImageResource(placeholderResId)
        progressBar?.visibility = View.GONE
        imageView.startAnimation(
            AnimationUtils.loadAnimation(
                imageView.context,
                R.anim.image_fadein
            )
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
