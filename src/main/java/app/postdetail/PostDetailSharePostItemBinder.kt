/*
 * Binds an event share post into its detail view holder. Each section, namely header, message,
 * footer and event content, is read from the view holder, cast to the holder type its binder
 * expects, and handed to that binder. The content root then gets a kind 0 PostDetailClickListener,
 * which opens the event detail for the item's onAirEventId through the exposed postDetailActions.
 * The class delegates DisposableContainer to its own DisposableGroup.
 */
package app.postdetail

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEventSharePostItemViewHolder
import net.dorviria.domain.actionlog.ActionId
import option.Options
import app.postdetail.comment.CommentInputCallbacks
import app.listeners.PostMessageBinder
import postdetail.MessageViewHolder
import app.feed.post.EventSharePostItem
import app.feed.binding.PostFooterBinder
import app.feed.binding.UserItemBinder
import app.ui.action2.EventPostItemBinder2
import app.feed.postitem.PostContentHolder as EventContentHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.ProfileSectionHolder

class PostDetailSharePostItemBinder(
    private val postHeaderPersonBinder: UserItemBinder,
    private val postDetailMessageBinder: PostMessageBinder,
    private val postItemCommentActionBinder: PostFooterBinder,
    private val eventPostItemContentBinder: EventPostItemBinder2,
    val postDetailActions: CommentInputCallbacks
) : DisposableContainer by DisposableGroup() {

    fun bindPostItem(viewHolder: PostDetailEventSharePostItemViewHolder, postItem: EventSharePostItem) {
        val headerHolder = viewHolder.header.value as PostTimeHolder
        postHeaderPersonBinder.bind(headerHolder, postItem)
        val messageHolder = viewHolder.message.value as MessageViewHolder
        postDetailMessageBinder.bindMessage(messageHolder, postItem)
        val footerHolder = viewHolder.commentAction.value as ProfileSectionHolder
        // The footer gets a single action id, wrapped as a present option.
        postItemCommentActionBinder.bindFooter(footerHolder, postItem, Options.of(ActionId(179000002L)))
        
        // The event content binder instead takes three ids grouped in
        // EventPostItemBinder2.ActionIds.
        val actionIds = EventPostItemBinder2.ActionIds(ActionId(179000003L), ActionId(179000004L), ActionId(179000001L))
        val content = viewHolder.content
        val contentHolder = content.value as EventContentHolder
        eventPostItemContentBinder.bindEventPost(contentHolder, postItem, actionIds)
        
        (content.value as EventContentHolder).rootLayoutView.setOnClickListener(PostDetailClickListener(0, this, postItem))
    }
}
