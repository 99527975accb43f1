/*
 * Makes a link preview's image frame a square whose side is the container's current height. It
 * then loads the link image into the frame with a fade-in callback that also drives the progress
 * bar.
 */
package app.feed.binding

import android.view.View
import app.feed.post.FeedItem
import app.feed.post.PostItem
import app.feed.postitem.PostLinkHolder
import app.image4.FadeInImageCallback

class LinkImageLayout(
    private val clickListener: PostItemViewBinder,
    private val viewHolder: PostLinkHolder,
    content: FeedItem.ContentInfo,
) : Function1<View, Unit> {
    /**
     * The cast runs at construction, so content that is not a PostItem throws ClassCastException
     * before any layout work.
     */
    private val post: PostItem = content as PostItem

    override fun invoke(view: View) {
        val height = viewHolder.imageContainer.value.height
        // Square image area sized to the container height
        viewHolder.linkImageFrame.layoutParams.height = height
        viewHolder.linkImageFrame.layoutParams.width = height
        viewHolder.linkImageFrame.requestLayout()
        val callback = FadeInImageCallback(
            2131231467,
            viewHolder.linkImage.value,
            viewHolder.progressBar.value,
        )
        clickListener.eightImageLoader.loadWithListener((post as FeedItem.ContentInfo).link, callback)
    }
}
