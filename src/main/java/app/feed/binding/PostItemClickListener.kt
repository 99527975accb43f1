/*
 * Opens post detail on click, with kind choosing which owner and post types are cast.
 */
package app.feed.binding

import android.view.View
import app.feed.post.CompanySharedLinkOfRequirementPostItem
import app.feed.post.FeedItem
import app.ui.action2.SharedLinkPostItemBinder

class PostItemClickListener(private val owner: Any, private val postItem: FeedItem.PostStats, private val kind: Int) : View.OnClickListener {
    /**
     * Kind 0 needs a CommentItemBinder and a FeedItem.PostItem; other kinds need a
     * SharedLinkPostItemBinder and a CompanySharedLinkOfRequirementPostItem.
     */
    override fun onClick(v: View) = when(kind) { 0 -> (owner as CommentItemBinder).run { postItemListActions.openPostDetail((postItem as FeedItem.PostItem).postId) }; else -> (owner as SharedLinkPostItemBinder).run { postItemListActions.openPostDetail((postItem as CompanySharedLinkOfRequirementPostItem).postId) }; }
}
