package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * main_feature, action_bar and entry_list are also looked up by CompanyPostItemViewHolder. Both
 * resolve them in post_item_frame, so changing that layout affects both holders.
 */
class PostSharePostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val shareMessageView = LazyFactory.create { itemView.findViewById<View>(R.id.share_message) }
    @JvmField val suggestView = LazyFactory.create { itemView.findViewById<View>(R.id.suggest_view) }
    @JvmField val contactGroupView = LazyFactory.create { itemView.findViewById<View>(R.id.contact_group) }
    @JvmField val mainFeatureView = LazyFactory.create { itemView.findViewById<View>(R.id.main_feature) }
    @JvmField val actionBarView = LazyFactory.create { itemView.findViewById<View>(R.id.action_bar) }
    @JvmField val entryListView = LazyFactory.create { itemView.findViewById<View>(R.id.entry_list) }
}
