package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * These ids carry a _view suffix, such as header_view and mixed_view. They are distinct from the
 * header and mixed ids that other holders look up.
 */
class PastCardsChangedPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val messagesView = LazyFactory.create { itemView.findViewById<View>(R.id.messages_view) }
    @JvmField val actionsView = LazyFactory.create { itemView.findViewById<View>(R.id.actions_view) }
    @JvmField val headerView = LazyFactory.create { itemView.findViewById<View>(R.id.header_view) }
    @JvmField val commentView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_view) }
    @JvmField val entryItemListView = LazyFactory.create { itemView.findViewById<View>(R.id.entry_item_list_view) }
    @JvmField val mixedView = LazyFactory.create { itemView.findViewById<View>(R.id.mixed_view) }
}
