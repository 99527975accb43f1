package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * The superclass default inflates post_item_frame, so the five ids below must exist in that
 * inflated hierarchy.
 */
class CompanyPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val companyView = LazyFactory.create { itemView.findViewById<View>(R.id.company) }
    @JvmField val eventView = LazyFactory.create { itemView.findViewById<View>(R.id.event) }
    @JvmField val entryListView = LazyFactory.create { itemView.findViewById<View>(R.id.entry_list) }
    @JvmField val actionBarView = LazyFactory.create { itemView.findViewById<View>(R.id.action_bar) }
    @JvmField val mainFeatureView = LazyFactory.create { itemView.findViewById<View>(R.id.main_feature) }
}
