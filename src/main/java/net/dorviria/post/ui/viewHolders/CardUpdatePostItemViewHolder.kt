package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * Each field looks up an id in the default post_item_frame layout; if an id is missing from that
 * inflated tree, findViewById returns null for that field.
 */
class CardUpdatePostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val headerView = LazyFactory.create { itemView.findViewById<View>(R.id.header) }
    @JvmField val cardView = LazyFactory.create { itemView.findViewById<View>(R.id.card) }
    @JvmField val contentView = LazyFactory.create { itemView.findViewById<View>(R.id.content) }
    @JvmField val reactionView = LazyFactory.create { itemView.findViewById<View>(R.id.reaction_view) }
    @JvmField val commentListView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_list) }
    @JvmField val commentButtonView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_button) }
}
