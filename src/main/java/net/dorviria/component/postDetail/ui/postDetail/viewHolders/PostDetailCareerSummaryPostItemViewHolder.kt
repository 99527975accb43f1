/*
 * Row holder for a career-summary post, inflating R.layout.post_detail_frame and exposing its
 * header, body, footer and action sections plus four part holders for PostDetailAdapter. The
 * constructor only inflates; every view lookup and part construction waits for the first read of
 * its property and is cached from then on.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R
import app.feed.postitem.CareerSummaryHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import app.view.CardHeaderViewSupplier
import app.view.ContentViewSupplier
import app.view.ReactionViewSupplier
import app.view.ViewHolderSupplier
import postdetail.MessageViewHolder

// post_detail_frame に対応するViewHolder
class PostDetailCareerSummaryPostItemViewHolder constructor(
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
    /**
     * Because bodyView and actionView are typed ViewGroup, a different view type under those ids
     * fails when the property is read, not when the holder is built.
     */
    val actionView: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.post_detail_action_layout) }

    // The parts PostDetailAdapter binds, each built on first read.
    val header: PostTimeHolder by lazy { ViewHolderSupplier(this, 2)() as PostTimeHolder }
    val meta: MessageViewHolder by lazy { CardHeaderViewSupplier(this, 2)() as MessageViewHolder }
    /**
     * The supplier result is cast with as, so a supplier returning anything other than a
     * CareerSummaryHolder throws ClassCastException the first time content is read.
     */
    val content: CareerSummaryHolder by lazy { ContentViewSupplier(this, 3)() as CareerSummaryHolder }
    val reactions: PostCardHolder by lazy { ReactionViewSupplier(this, 2)() as PostCardHolder }
}
