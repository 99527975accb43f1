/*
 * Binds an event share post. It wires click listeners on the card and on the event content area,
 * and fills the sub message, person header, message, comment footer and comments through their own
 * binders. It then starts fetching the event detail and hands the content area to a second binder
 * with a fixed set of action ids. The class gets DisposableContainer behaviour by delegating to a
 * DisposableGroup created with each instance.
 */
package app.ui.action2

import app.actionlog2.ActionLogger
import app.feed.binding.CommentItemBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.MultiBranchClickListener
import app.feed.binding.MultiStateClickListener
import app.feed.binding.PostFooterBinder
import app.feed.binding.PostItemTextBinder
import app.feed.binding.UserItemBinder
import app.feed.post.EventSharePostItem
import onair.OnAirEventDetailFetcher
import app.post.PersonPostNavigator
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder
import option.Options

class EventPostItemBinder(
    private val postItemSubMessageBinder: PostItemTextBinder,
    private val postHeaderPersonBinder: UserItemBinder,
    private val postItemMentionableMessageBinder: MentionableMessageBinder,
    private val postItemCommentBinder: CommentItemBinder,
    private val postItemCommentActionBinder: PostFooterBinder,
    private val loadEventSharePostContentItemUseCase: OnAirEventDetailFetcher,
    val postItemListActions: PersonPostNavigator,
    val actionLogger: ActionLogger,
    private val eventPostItemContentBinder: EventPostItemBinder2,
) : DisposableContainer by DisposableGroup() {

    fun bindEventPost(viewHolder: EventPostItemViewHolder, postItem: EventSharePostItem) {
        // Both click listeners receive this binder and the post; only the leading number tells
        // them apart.
        viewHolder.itemView.setOnClickListener(
            MultiStateClickListener(
                2,
                this,
                postItem,
            )
        )

        viewHolder.lazyView5.value.rootLayout.setOnClickListener(
            MultiBranchClickListener(
                3,
                this,
                postItem,
            )
        )

        postItemSubMessageBinder.bindText(viewHolder.lazyView1.value, postItem)
        postHeaderPersonBinder.bind(viewHolder.lazyView2.value, postItem)

        postItemMentionableMessageBinder.bindMessage(
            viewHolder.lazyView3.value, postItem.message,
            useQuoteText = false
        )
        postItemCommentActionBinder.bindFooter(
            viewHolder.lazyView4.value, postItem,
            Options.ofNullable(ActionId(111036003)),
        )
        postItemCommentBinder.bind(viewHolder.lazyView6.value, postItem)

        bindEventContent(viewHolder, postItem)
    }

    private fun bindEventContent(viewHolder: EventPostItemViewHolder, postItem: EventSharePostItem) {

        // The fetch starts by event id before the content binder runs, and its result is not read
        // in this method.
        loadEventSharePostContentItemUseCase.subscribe(postItem.onAirEventId)

        // The ids are positional, so their order must match the ActionIds constructor.
        val actionIds = EventPostItemBinder2.ActionIds(
            ActionId(111036004),
            ActionId(111036005),
            ActionId(111036002)
        )

        eventPostItemContentBinder.bindEventPost(
            viewHolder.lazyView5.value,
            postItem,
            actionIds,
        )
    }
}
