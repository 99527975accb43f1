/*
 * Sizes a shared-post image view to its frame, then starts loading the image into it.
 */
package app.feed.binding

import android.view.View
import android.widget.FrameLayout
import app.feed.post.FeedItem
import app.feed.postitem.SubContentPostHolder.SharedImageHolder
import app.image4.FadeInImageCallback

class ImageSizingLambda(
    private val binder: ImageLoaderHolder,
    private val holder: SharedImageHolder,
    private val item: FeedItem.PostImage
) : (View) -> Unit {
    override fun invoke(view: View) {
        val frameView = holder.imageContainer as FrameLayout
        // Keep the image's aspect ratio, but cap its height relative to the frame width
        val height =
            minOf(
                frameView.width * item.height / item.width,
                (frameView.width * 0.8491228f).toInt()
            )
        // Integer math: a 1080px frame with a 1200x800 image gives 1080*800/1200 = 720, under the
        // cap (1080*0.8491228).toInt() = 917; an 800x1600 image would give 2160 and is capped to
        // 917.
        holder.imageView.layoutParams.height = height
        holder.imageView.layoutParams.width = frameView.width
        // requestLayout applies the new width and height before the load below begins.
        holder.imageView.requestLayout()

        val imageCallback = FadeInImageCallback(
            2131231466,
            holder.imageView,
            holder.progressBar
        )

        // The callback is built around the image view and progress bar that were just sized.
        binder.eightImageLoader.loadImage(item.path, imageCallback)
    }
}
