/*
 * Row holder for a list-style post-detail item, inflating R.layout.post_detail_content_item_list
 * and lazily finding its header and body text views and a LinearLayout, plus two parts for its
 * binder.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R
import app.binding.ContactViewFunction
import app.binding.PostListViewSupplier

// post_detail_content_item_list に対応するViewHolder
class PostDetailListPostItemViewHolder constructor(
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_content_item_list,
        false
    )
) {
    internal val headerView: TextView by lazy { itemView.findViewById<TextView>(R.id.list_header_item) }
    internal val bodyView: TextView by lazy { itemView.findViewById<TextView>(R.id.list_body_item) }
    val listView: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.linear_list_view) }

    // The parts its post-detail binder reads, each built on first read.
    val header = lazy { PostListViewSupplier(this, 4)() }
    val message = lazy { ContactViewFunction(this, 5)() }
}
