/*
 * Row holder for a company post that shares a requirement link, inflating
 * R.layout.post_detail_frame and exposing its section views plus author, message, link and
 * reactions holders for PostDetailAdapter. The constructor only inflates; lookups and part
 * construction run on each property's first read and are reused afterward.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R
import app.aldanor.ViewFinderCommentSupplier
import app.binding.ActivityViewSupplier
import app.binding.ViewHolderSupplier
import app.feed.postitem.PostAuthorHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostLinkHolder
import postdetail.MessageViewHolder
import ui.lambdas.ActionThunk

// post_detail_frame に対応するViewHolder
class PostDetailCompanySharedLinkOfRequirementPostItemViewHolder constructor(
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
    val header: PostAuthorHolder by lazy { ActivityViewSupplier(this, 4)() as PostAuthorHolder }
    /**
     * This ViewHolderSupplier is the app.binding one, not the same-named classes imported by other
     * holders in this package.
     */
    val meta: MessageViewHolder by lazy { ViewHolderSupplier(this, 4)() as MessageViewHolder }
    /**
     * A result that is not a PostLinkHolder makes this as cast throw ClassCastException on first
     * read.
     */
    val content: PostLinkHolder by lazy { ActionThunk(this, 4)() as PostLinkHolder }
    val reactions: PostCardHolder by lazy { ViewFinderCommentSupplier(this, 3)() as PostCardHolder }
}
