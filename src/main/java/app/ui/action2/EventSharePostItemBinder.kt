/*
 * Binds a whole event-share post row: an item click listener, the sub-message, the person header
 * and then the event content. The event content is delegated to EventPostItemBinder2 with this
 * post type's fixed action ids. The event-detail fetch is started for the post's event id before
 * the content binder subscribes to that event's state.
 */
package app.ui.action2

import app.actionlog2.ActionLogger
import app.feed.binding.OnAirEventClickListener
import app.feed.binding.PostItemTextBinder
import app.feed.binding.UserItemBinder
import app.feed.post.EventLikePostItem
import onair.OnAirEventDetailFetcher
import app.post.PersonPostNavigator
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder
import io.reactivex.rxjava3.disposables.Disposable

class EventSharePostItemBinder(
        val postItemSubMessageBinder: PostItemTextBinder,
        val postHeaderPersonBinder: UserItemBinder,
        val loadEventSharePostContentItemUseCase: OnAirEventDetailFetcher,
        val postItemListActions: PersonPostNavigator,
        val actionLogger: ActionLogger,
        val eventPostItemContentBinder: EventPostItemBinder2
) : DisposableContainer {

    val disposables: DisposableGroup = DisposableGroup()

    fun bind(viewHolder: EventPostItemViewHolder, postItem: EventLikePostItem) {
        // The whole row's taps go to OnAirEventClickListener, which gets this binder and the post.
        viewHolder.itemView.setOnClickListener(OnAirEventClickListener(2, this, postItem))
        viewHolder.subMessageHolder.value.let {
            postItemSubMessageBinder.bindText(
                    viewHolder = it,
                    postItem = postItem
            )
        }

        viewHolder.headerHolder.value.let {
            postHeaderPersonBinder.bind(
                    viewHolder = it,
                    postItem = postItem
            )
        }

        // Starts fetching details for this event before the content subscription below begins
        // listening for its state.
        loadEventSharePostContentItemUseCase.subscribe(postItem.onAirEventId)

        // These action ids are fixed for this post type and are passed on every bind; none are
        // null here.
        val actionIds = EventPostItemBinder2.ActionIds(
                tapLikeButton = ActionId(111037002),
                tapParticipantTitle = ActionId(111037003),
                tapEventPreview = ActionId(111037001)
        )

        viewHolder.contentHolder.value.let {
            eventPostItemContentBinder.bindEventPost(
                    viewHolder = it,
                    postItem = postItem,
                    actionIds = actionIds
            )
        }
    }

    /**
     * Disposables are kept in this binder's own group, separate from the group held by the content
     * binder.
     */
    override fun add(disposable: Disposable, tag: String?) = disposables.add(disposable, tag)

    override fun dispose(tag: String?) = disposables.dispose(tag)
}
