/*
 * Holds the views of the home feed header row, inflated from home_item_feed_header without
 * attaching to the parent. Each view is looked up with findViewById on first access, then reused
 * for the life of that holder.
 */
package net.dorviria.component.main.ui.main.home

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import util.inflateView

class HomeFeedHeaderViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(viewGroup.inflateView(R.layout.home_item_feed_header, false)) {

    val countView: TextView by lazy { itemView.findViewById(R.id.count) }
    val dateView: TextView by lazy { itemView.findViewById(R.id.date) }
    val avatarView: ImageView by lazy { itemView.findViewById(R.id.avatar) }

    val titleView: TextView by lazy { itemView.findViewById(R.id.title) }
}
