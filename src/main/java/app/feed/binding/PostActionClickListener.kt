package app.feed.binding

import android.view.View
import app.feed.post.FeedItem
import app.feed.post.FenraBexPostItem as PostItem2
import app.ui.action2.FenraBexPostItemBinder

class PostActionClickListener(private val owner: Any, private val postItem: FeedItem, private val kind: Int) : View.OnClickListener {
    /**
     * kind 0 logs first and then reports the post as unsupported. Other kinds need a
     * FenraBexPostItemBinder owner and a PostItem2.
     */
    override fun onClick(v: View) = when(kind) { 0 -> { val dependencies = owner as PostItemViewBinder2; dependencies.run { actionLogger.logIndex(999022004); postItemActions.onUnsupportedPost((postItem as FeedItem.PostItem).postId); } }; else -> (owner as FenraBexPostItemBinder).run { postItemActions.openUrlWithRoute((postItem as PostItem2).publishedUrl, postItem.type) } }
}
