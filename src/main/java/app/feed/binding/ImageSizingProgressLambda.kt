/*
 * Does the same frame-based sizing and image load as ImageSizingLambda, but for a
 * SubContentImageHolder and behind a generic (Any?) -> Any? signature. The fields are stored as
 * Any and cast back inside the branch chosen by kind. The public constructor fixes kind to 0, so
 * the binder, holder and item it stores match the casts in that branch.
 */
package app.feed.binding

import app.feed.post.FeedItem
import app.feed.postitem.SubContentImageHolder
import app.image4.FadeInImageCallback

class ImageSizingProgressLambda private constructor(
    private val kind: Int,
    private val binder: Any,
    private val holder: Any,
    private val item: Any?
) : (Any?) -> Any? {
    /**
     * The only public constructor; its typed parameters guarantee that the casts in branch 0
     * succeed.
     */
    constructor(
        binder: SubContentImageBinder,
        holder: SubContentImageHolder,
        item: FeedItem.PostImage
    ) : this(0, binder, holder, item)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val imageHolder = holder as SubContentImageHolder
            val frameView = imageHolder.frame
            val postImage = item as FeedItem.PostImage
            val imageBinder = binder as SubContentImageBinder
            // Keep the image's aspect ratio, but cap its height relative to the frame width
            val height =
                minOf(
                    frameView.width * postImage.height / postImage.width,
                    (frameView.width * 0.8491228f).toInt()
                )
            // Uses the same integer rule as ImageSizingLambda: a 1080px frame gets at most 917px
            // of height, and a 1200x800 image gets 720px.
            imageHolder.imageView.layoutParams.height = height
            imageHolder.imageView.layoutParams.width = frameView.width
            imageHolder.imageView.requestLayout()

            val imageCallback = FadeInImageCallback(
                2131231466,
                imageHolder.imageView,
                imageHolder.progressBar
            )

            imageBinder.eightImageLoader.loadImage(postImage.path, imageCallback)
            // Unit is returned because the function type requires a value.
            Unit
        }
        else -> throw IllegalStateException("kind " + kind)
    }
}
