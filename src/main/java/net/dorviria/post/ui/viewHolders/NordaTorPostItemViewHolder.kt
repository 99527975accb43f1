package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * informationLinkView shares R.id.information_link with EventPostItemViewHolder. Both search the
 * same default post_item_frame layout, so changing that id affects both holders.
 */
class NordaTorPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val approvalButtonView = LazyFactory.create { itemView.findViewById<View>(R.id.approval_button) }
    @JvmField val approvalView = LazyFactory.create { itemView.findViewById<View>(R.id.approval) }
    @JvmField val itemContainerView = LazyFactory.create { itemView.findViewById<View>(R.id.item_container) }
    @JvmField val informationLinkView = LazyFactory.create { itemView.findViewById<View>(R.id.information_link) }
    @JvmField val headerTopView = LazyFactory.create { itemView.findViewById<View>(R.id.header_top_view) }
    @JvmField val headerLinkView = LazyFactory.create { itemView.findViewById<View>(R.id.header_link) }
}
