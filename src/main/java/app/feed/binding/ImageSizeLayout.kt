package app.feed.binding

import android.view.View
import app.feed.post.FeedItem
import app.feed.post.PostItem
import app.feed.postitem.PostLinkHolder
import app.image4.FadeInImageCallback

class ImageSizeLayout(
    private val clickListener: PostItemViewBinder,
    private val viewHolder: PostLinkHolder,
    content: FeedItem.ContentInfo,
) : Function1<View, Unit> {
    private val post: PostItem = content as PostItem

    override fun invoke(view: View) {
        // Integer math: row width 1000 with 1200x800 content gives 666 and 800x1200 gives 1500; a zero
        // content width throws ArithmeticException.
        val heightBasedOnRatio =
            viewHolder.rootView.width * (post as FeedItem.ContentInfo).height / (post as FeedItem.ContentInfo).width
        // Height is capped at a fixed fraction of the row width
        val defaultHeight = (viewHolder.rootView.width * 0.8491228f).toInt()
        // At width 1000 the cap is 849, so 1500 becomes 849, while 1600x400 content keeps 250.
        val boundHeight = Math.min(heightBasedOnRatio, defaultHeight)
        viewHolder.linkImageFrame.layoutParams.height = boundHeight
        viewHolder.linkImageFrame.layoutParams.width = viewHolder.rootView.width
        viewHolder.linkImageFrame.requestLayout()
        val callback = FadeInImageCallback(
            2131231466,
            viewHolder.linkImage.value,
            viewHolder.progressBar.value,
        )
        clickListener.eightImageLoader.loadWithListener((post as FeedItem.ContentInfo).link, callback)
    }
}
