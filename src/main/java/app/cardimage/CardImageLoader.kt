/*
 * Puts card images into plain ImageViews or zoomable PhotoViews, choosing a loader call by image
 * kind and URL scheme. Url images with a file scheme load from the local file path, any other URL
 * goes to EightImageLoader with the CardImage itself, and NoImage shows a fixed placeholder. For
 * PhotoViews, every drawable flows into PhotoViewTarget, which shows it and schedules a
 * PhotoFitRunnable before the next draw so the fit uses the view's laid-out size. Both methods
 * return null when no request is made, otherwise the handle the loader gives back.
 */
package app.cardimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadFileImage
import app.image4.loadImage
import app.image4.loadShimmerImage
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.supercharge.shimmerlayout.ShimmerLayout
import java.io.File
import net.dorviria.domain.card.CardImage

class CardImageLoader(val context: Context, val eightImageLoader: EightImageLoader) {
    /**
     * onFinished is invoked directly for an empty URL or NoImage and is otherwise handed on to the
     * loader callbacks; a shimmerLayout is started here only for file loads and passed to
     * ShimmerHideCallback.
     */
    fun load(cardImage: CardImage, imageView: ImageView, shimmerLayout: ShimmerLayout? = null, shouldAnimate: Boolean = false, onFinished: (() -> Unit)? = null): Clearable? {
        when (cardImage) {
            is CardImage.Url -> {
                // Clearing first keeps a reused view from showing an earlier card's image while
                // the new one loads, and leaves it blank for an empty URL.
                imageView.setImageDrawable(null)
                if (cardImage.url.isEmpty()) {
                    onFinished?.invoke()
                    return null
                }
                val uri = Uri.parse(cardImage.url)
                return if (uri.scheme == "file") {
                    shimmerLayout?.startShimmerAnimation()
                    ClearableRequest(eightImageLoader.loadFileImage(File(uri.path), imageView, onFinally = ShimmerHideCallback(shimmerLayout, onFinished)))
                } else {
                    if (shimmerLayout != null) {
                        eightImageLoader.loadShimmerImage(cardImage, imageView, shimmerLayout, shouldAnimate, onFinished)
                    } else {
                        eightImageLoader.loadImage(cardImage, imageView, onFailed = { onFinished?.invoke() }, onLoaded = { onFinished?.invoke() })
                    }
                }
            }
            is CardImage.NoImage -> {
                // NoImage starts no request, so onFinished fires at once and load falls through to
                // return null.
                imageView.setImageResource(CardImage.NoImage.placeholderRes)
                onFinished?.invoke()
            }
        }
        return null
    }

    /**
     * Unlike load, there is no empty-URL check, so an empty URL parses with no scheme and reaches
     * loadImage. Success goes into the PhotoViewTarget and failure into CardImageRetryHandler,
     * which gets this loader and the card image; onResult is only called by the target.
     */
    fun loadInto(cardImage: CardImage, imageView: com.github.chrisbanes.photoview.PhotoView, onResult: (Boolean) -> Unit): Clearable? {
        imageView.setImageDrawable(null)
        val target = PhotoViewTarget(imageView, onResult)
        when (cardImage) {
            is CardImage.Url -> {
                val uri = Uri.parse(cardImage.url)
                return if (uri.scheme == "file") {
                    ClearableRequest(eightImageLoader.loadFileImage(File(uri.path), view = imageView, onSuccess = ImageResultHandler(target), onError = CardImageRetryHandler(target, this, cardImage)))
                } else {
                    eightImageLoader.loadImage(cardImage, imageView = imageView, onBitmapLoaded = ImageResultListener(target), onFailed = CardImageRetryHandler(target, this, cardImage))
                }
            }
            is CardImage.NoImage -> {
                imageView.setImageResource(CardImage.NoImage.placeholderRes)
                return null
            }
        }
    }

    /**
     * Glide target that does all drawing into the PhotoView: each drawable it sets, whether
     * placeholder, error or loaded bitmap, is refit by a one-shot pre-draw PhotoFitRunnable so the
     * fit uses the size the view has when it next draws.
     */
    class PhotoViewTarget(val imageView: com.github.chrisbanes.photoview.PhotoView, val onResult: (Boolean) -> Unit) : CustomTarget<Bitmap>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            imageView.setImageDrawable(errorDrawable)
            errorDrawable?.let { OneShotPreDrawListener.add(imageView, PhotoFitRunnable(imageView, it, this, imageView)) }
        }

        /**
         * Clearing leaves the view's current drawable in place.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onLoadStarted(placeholder: Drawable?) {
            imageView.setImageDrawable(placeholder)
            placeholder?.let { OneShotPreDrawListener.add(imageView, PhotoFitRunnable(imageView, it, this, imageView)) }
        }

        /**
         * The transition is ignored and the call delegates to the public overload, which takes a
         * bare Bitmap.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onResourceReady(resource)

        fun onResourceReady(resource: Bitmap) {
            // A 1x1 bitmap counts as no image: the view is emptied and false is reported, with no
            // fit pass. Any larger bitmap is wrapped with the view's resources so it scales for
            // screen density, then fitted and reported as true.
            if (resource.width == 1 && resource.height == 1) {
                imageView.setImageBitmap(null)
                onResult(false)
            } else {
                val bitmapDrawable = BitmapDrawable(imageView.context.resources, resource)
                imageView.setImageDrawable(bitmapDrawable)
                OneShotPreDrawListener.add(imageView, PhotoFitRunnable(imageView, bitmapDrawable, this, imageView))
                onResult(true)
            }
        }
    }
}
