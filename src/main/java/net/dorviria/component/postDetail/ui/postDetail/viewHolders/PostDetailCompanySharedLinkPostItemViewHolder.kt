/*
 * Row holder for a company post sharing a link, inflating R.layout.post_detail_frame and exposing
 * section views plus author, message, link and reactions holders for PostDetailAdapter. Header and
 * message come from invoked suppliers with an as cast, while content and reactions are constructed
 * directly; all of them are created on first read and cached.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R
import app.aldanor.PostAldaNorFunction
import app.aldanor.ViewFinderEventSupplier
import app.feed.postitem.PostAuthorHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostLinkHolder
import postdetail.MessageViewHolder

// post_detail_frame に対応するViewHolder
class PostDetailCompanySharedLinkPostItemViewHolder constructor(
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
    val header: PostAuthorHolder by lazy { ViewFinderEventSupplier(this, 3)() as PostAuthorHolder }
    val meta: MessageViewHolder by lazy { PostAldaNorFunction(this, 2)() as MessageViewHolder }
    /**
     * Unlike the supplier-built parts, content and reactions wrap views found by id in itemView,
     * content_area as a ViewGroup and reactions_area as a View, so no cast of a supplier result is
     * involved.
     */
    val content: PostLinkHolder by lazy { PostLinkHolder(itemView.findViewById<ViewGroup>(R.id.content_area)) }
    val reactions: PostCardHolder by lazy { PostCardHolder(itemView.findViewById<View>(R.id.reactions_area)) }
}
