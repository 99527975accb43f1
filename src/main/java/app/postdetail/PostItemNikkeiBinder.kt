/*
 * Binds a news post whose layout depends on whether the user's account is linked. The header and
 * message are bound in both cases. The linked flag then sets the visibility of the holder's parts
 * and the image, and picks the content binder. A linked post shows the full company list with its
 * delivery period kind and a listener built from the binder and the post. An unlinked post shows
 * companies deduplicated by name.
 */
package app.postdetail

import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailNikkeiPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PostItemParts
import app.listeners.NikkeiPostLogAction as AfterLinkContentListener
import app.listeners.PostDetailCard
import app.listeners.PostItemView
import app.listeners.PostMessageBinder
import postdetail.MessageViewHolder
import app.feed.post.NikkeiPostItem
import app.feed.binding.TimelinePostBinder
import app.feed.postitem.PostMetaHolder
import app.cardimage.ViewExtensions

class PostItemNikkeiBinder(
    postItemHeaderNikkeiBinder: TimelinePostBinder,
    private val postDetailMessageBinder: PostMessageBinder,
    private val postDetailNikkeiBeforeLinkContentBinder: PostItemView,
    private val postDetailNikkeiAfterLinkContentBinder: PostDetailCard
) {
    fun bindPostItem(viewHolder: PostDetailNikkeiPostItemViewHolder, postItem: NikkeiPostItem) {
        val isNikkeiLinked = postItem.isNikkeiAccountLinked
        
        TimelinePostBinder.bind(viewHolder.header.value as PostMetaHolder, postItem)
        
        val messageHolder = viewHolder.message.value as MessageViewHolder
        postDetailMessageBinder.bindMessage(messageHolder, postItem)
        
        // Both visibility calls use the same flag, which keeps the image in step with the other
        // parts.
        PostItemParts.Visibility.setPartsVisible(viewHolder, isNikkeiLinked)
        
        val afterLinkContent = viewHolder.afterLinkContent
        val image = afterLinkContent.value.image.value
        ViewExtensions.setVisibleOrGone(image, isNikkeiLinked)
        
        val companies = postItem.companies
        if (isNikkeiLinked) {
            val footerHolder = afterLinkContent.value
            val afterLinkContentBinder = postDetailNikkeiAfterLinkContentBinder
            afterLinkContentBinder.bindCompanies(footerHolder, companies, postItem.deliveryPeriodKind, AfterLinkContentListener(afterLinkContentBinder, postItem))
        } else {
            val bodyHolder = viewHolder.beforeLinkContent.value
            // distinctBy keeps the first company for each name in list order, e.g. names A, B, A
            // become A, B.
            val distinctCompanies = companies.distinctBy { it.name }
            postDetailNikkeiBeforeLinkContentBinder.bind(bodyHolder, distinctCompanies)
        }
    }
}
