package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * textView is looked up under R.id.text_view as a plain View, not a TextView, so callers must cast
 * before setting text on it.
 */
class CurrentSubCardAddPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val headerView = LazyFactory.create { itemView.findViewById<View>(R.id.header) }
    @JvmField val messageView = LazyFactory.create { itemView.findViewById<View>(R.id.message) }
    @JvmField val mainFeatureView = LazyFactory.create { itemView.findViewById<View>(R.id.main_feature) }
    @JvmField val cardView = LazyFactory.create { itemView.findViewById<View>(R.id.card) }
    @JvmField val entryListView = LazyFactory.create { itemView.findViewById<View>(R.id.entry_list) }
    @JvmField val textView = LazyFactory.create { itemView.findViewById<View>(R.id.text_view) }
}
