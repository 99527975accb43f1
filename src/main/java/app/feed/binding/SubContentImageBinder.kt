/*
 * Shows or hides a post's sub-content image view depending on whether the item has an image, and
 * hands the actual bind to ViewExtensions.whenLaidOut.
 */
package app.feed.binding

import androidx.core.view.isVisible
import app.cardimage.ViewExtensions
import app.feed.post.FeedItem
import app.feed.postitem.SubContentImageHolder
import app.image4.EightImageLoader
import option.None
import option.Some

class SubContentImageBinder(
    val eightImageLoader: EightImageLoader
) {

    fun bindSubContentImage(subContentImage: SubContentImageHolder, postItem: FeedItem.HasImage) {
        when (val image = postItem.image) {
            is None -> {
                // Only the image view is hidden; the other views of the holder are left as they
                // are.
                subContentImage.imageView.isVisible = false
            }
            is Some -> {
                with(subContentImage) {
                    imageView.isVisible = true
                    // ImageSizingProgressLambda receives this binder, the holder and the image
                    // value, and only its invoke reference is passed on.
                    ViewExtensions.whenLaidOut(
                        imageView,
                        ImageSizingProgressLambda(this@SubContentImageBinder, subContentImage, image.value)::invoke
                    )
                }
            }
        }
    }
}
