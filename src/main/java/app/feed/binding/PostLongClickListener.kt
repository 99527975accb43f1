package app.feed.binding

import android.view.View
import app.feed.post.FeedItem

class PostLongClickListener(
    val owner : CommentItemBinder,
    val post : FeedItem.PostStats,
    val actionType: FeedItem.Comment,
) : View.OnLongClickListener {

    /**
     * post must also be a FeedItem.PostItem or the cast throws. Returning true consumes the long click.
     */
    override fun onLongClick(view : View) : Boolean {
        owner.postItemListActions.openCommentOptions((post as FeedItem.PostItem).postId, actionType)
        return true
    }
}
