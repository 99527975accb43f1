/*
 * Row holder for a company post, inflating R.layout.post_detail_frame, lazily finding its header,
 * body, footer and action sections, and lazily building a company header, message, sub-content
 * image and reactions holder for PostDetailAdapter. Nothing beyond inflation happens at
 * construction; each property does its lookup or construction on first read and then returns the
 * cached result.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R
import app.aldanor.CompanyViewProvider
import app.aldanor.ContentViewProvider
import app.aldanor.ViewFinderMultiSupplier
import app.aldanor.ViewFinderSupplier
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.SubContentImageHolder
import postdetail.MessageViewHolder

// post_detail_frame に対応するViewHolder
class PostDetailCompanyPostItemViewHolder constructor(
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_frame,
        false
    )
) {
    val headerView: View by lazy { itemView.findViewById<View>(R.id.post_detail_header_layout) }
    val bodyView: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.post_detail_body_layout) }
    val footerView: View by lazy { itemView.findViewById<View>(R.id.post_detail_footer_layout) }
    val actionView: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.post_detail_action_layout) }

    // The parts PostDetailAdapter binds, each built on first read.
    val header: CompanyHeaderHolder by lazy { CompanyViewProvider(this, 4)() as CompanyHeaderHolder }
    /**
     * Results are cast with as, so a mismatched supplier result throws ClassCastException when
     * this property is first read, not when the holder is created.
     */
    val meta: MessageViewHolder by lazy { ContentViewProvider(this, 3)() as MessageViewHolder }
    val content: SubContentImageHolder by lazy { ViewFinderSupplier(this, 3)() as SubContentImageHolder }
    val reactions: PostCardHolder by lazy { ViewFinderMultiSupplier(this, 6)() as PostCardHolder }
}
