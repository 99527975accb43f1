/*
 * Holds the views of one linked-company-news post row, inside the itemView inflated by the base
 * class from post_item_frame. Every field is a LazyFactory wrapper around one findViewById lookup.
 * No supplier builds any part here, so binders work with the raw views.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import lazy.LazyFactory
import net.dorviria.R

class LinkedCompanyNewsViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val expandView = LazyFactory.create { itemView.findViewById<View>(R.id.expand) }

    init {
        LazyFactory.create { itemView.findViewById<View>(R.id.divider) }
    }

    @JvmField val linkView = LazyFactory.create { itemView.findViewById<View>(R.id.link) }
    @JvmField val cardView = LazyFactory.create { itemView.findViewById<View>(R.id.card) }
    @JvmField val headerView = LazyFactory.create { itemView.findViewById<View>(R.id.header) }
    // The article rows and the other-news link that PostItemLinkedCompanyNewsBinder binds.
    @JvmField val newsListLayout = LazyFactory.create { itemView.findViewById<LinearLayout>(R.id.item_list) }
    @JvmField val otherNewsButton = LazyFactory.create { itemView.findViewById<TextView>(R.id.more) }
}
