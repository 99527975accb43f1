/*
 * Opens post detail through the owner's postItemListActions; a post that is not a PostItem throws
 * on click.
 */
package app.feed.binding

import android.view.View
import app.feed.post.FeedItem

class PostItemListActionClickListener(private val owner: PostItemViewBinder2, private val postItem: FeedItem) : View.OnClickListener {
    override fun onClick(v: View) = owner.postItemListActions.openPostDetail((postItem as FeedItem.PostItem).postId)
}
