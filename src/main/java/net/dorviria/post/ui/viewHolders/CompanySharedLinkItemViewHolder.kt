package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * These lookups run against itemView, which the superclass constructor has already inflated before
 * these property initializers execute.
 */
class CompanySharedLinkItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val actionMenuView = LazyFactory.create { itemView.findViewById<View>(R.id.action_menu) }
    @JvmField val linkView = LazyFactory.create { itemView.findViewById<View>(R.id.link_view) }
    @JvmField val commentButtonView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_button) }
    @JvmField val commentListView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_list) }
}
