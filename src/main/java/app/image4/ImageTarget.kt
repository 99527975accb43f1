/*
 * Glide target for loadImage that acts only on failure, by reporting onBitmapLoaded(null, true).
 * Successes reach the listener through GlideImageListener instead.
 */
package app.image4

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageTarget(private val listener: EightImageLoader.ImageListener) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // no op
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // no op
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        listener.onBitmapLoaded(null, true)
    }
}
