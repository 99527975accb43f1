package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R

// post_detail_frame に対応するViewHolder
class PostDetailCurrentSubCardAddPostItemViewHolder constructor(
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_frame,
        false
    )
) {
    /**
     * Each property searches the inflated frame only when first read, then returns the same view
     * from then on.
     */
    val headerView: View by lazy { itemView.findViewById<View>(R.id.post_detail_header_layout) }
    val bodyView: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.post_detail_body_layout) }
    val footerView: View by lazy { itemView.findViewById<View>(R.id.post_detail_footer_layout) }
    /**
     * actionView is read as a ViewGroup, so the matching layout view must be one or the first
     * access throws.
     */
    val actionView: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.post_detail_action_layout) }
}
