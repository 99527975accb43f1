/*
 * Picks a click action from kind. Company tag rows open the tag list for the post. Other rows log
 * the tap and then open the post detail.
 */
package app.feed.binding

import android.view.View
import app.feed.post.FeedItem
import app.feed.post.LinkedCompanyNewsPostItem
import app.ui.action2.PostItemLinkedCompanyNewsBinder

/**
 * Kind 0 expects a CompanyListBinder and a CompanyTagsItem; any other kind expects a
 * PostItemLinkedCompanyNewsBinder and a LinkedCompanyNewsPostItem. A mismatch throws
 * ClassCastException on click.
 */
class PostClickListener(
    private val target: Any,
    private val source: FeedItem,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binder = target as CompanyListBinder
                val postItem = source as FeedItem.CompanyTagsItem
                // The tags item is cast again to FeedItem.PostItem for its postId, so it must be
                // both types.
                binder.postItemActions.openCompanyTags(
                    (postItem as FeedItem.PostItem).postId,
                    postItem.companyTags,
                )
            }
            else -> {
                val binder = target as PostItemLinkedCompanyNewsBinder
                // The log call runs before navigation, so the tap is recorded even if opening the
                // detail throws.
                binder.actionLogger.logIndex(111031002)
                val postId = (source as LinkedCompanyNewsPostItem).postId
                binder.postItemListActions.openPostDetail(postId)
            }
        }
    }
}
