/*
 * Row holder for a card-update post, inflating R.layout.post_detail_frame and exposing its four
 * section views and four part holders for PostDetailAdapter. No lookup or construction happens in
 * the constructor; each property does its work on first read and returns the cached result
 * afterward.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import app.ui.lambdas.AldaNorAltFunction0
import app.ui.lambdas.AldaNorFunction0
import app.ui.lambdas.AldaNorSwitchFunction0
import app.view.ComponentViewSupplier
import postdetail.LayoutHolder
import postdetail.MessageViewHolder

// post_detail_frame に対応するViewHolder
class PostDetailCardUpdatePostItemViewHolder constructor(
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
     * actionView is typed View here, unlike most sibling holders, so callers cannot add children
     * to it without a cast.
     */
    val actionView: View by lazy { itemView.findViewById<View>(R.id.post_detail_action_layout) }

    // The parts PostDetailAdapter binds, each built on first read.
    val header: PostTimeHolder by lazy { AldaNorFunction0(this, 1)() as PostTimeHolder }
    /**
     * Each supplier is built with this holder and an integer and then invoked; the as cast throws
     * ClassCastException on first read if the result is another type.
     */
    val meta: MessageViewHolder by lazy { AldaNorSwitchFunction0(this, 1)() as MessageViewHolder }
    val content: LayoutHolder by lazy { AldaNorAltFunction0(this, 1)() as LayoutHolder }
    val reactions: PostCardHolder by lazy { ComponentViewSupplier(this, 2)() as PostCardHolder }
}
