package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * All six lookups are typed as plain View, so callers must cast before using widget-specific
 * methods. The ids resolve in the default post_item_frame layout.
 */
class CareerSummaryPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val commentListView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_list) }
    @JvmField val headerView = LazyFactory.create { itemView.findViewById<View>(R.id.header) }
    @JvmField val messageView = LazyFactory.create { itemView.findViewById<View>(R.id.message) }
    @JvmField val detailView = LazyFactory.create { itemView.findViewById<View>(R.id.detail) }
    @JvmField val completeView = LazyFactory.create { itemView.findViewById<View>(R.id.complete_view) }
    @JvmField val footerView = LazyFactory.create { itemView.findViewById<View>(R.id.footer) }
}
