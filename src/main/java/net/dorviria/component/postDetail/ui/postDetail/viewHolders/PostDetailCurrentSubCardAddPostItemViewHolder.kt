/*
 * Row holder for a current sub-card post, inflating R.layout.post_detail_frame and exposing
 * section views plus time, message, card and reactions parts for PostDetailAdapter. Only inflation
 * happens at construction; every property does its lookup or construction on first read and keeps
 * the result for later reads.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R
import android.widget.TextView
import app.aldanor.HeaderAldaNorFunction
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import app.personDetail.ralriNex.LazyViewGetter
import app.ui.views.AldaNor
import postdetail.CardViewProvider
import postdetail.MessageViewHolder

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
    val headerView: View by lazy { itemView.findViewById<View>(R.id.post_detail_header_layout) }
    val bodyView: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.post_detail_body_layout) }
    val footerView: View by lazy { itemView.findViewById<View>(R.id.post_detail_footer_layout) }
    val actionView: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.post_detail_action_layout) }

    // The parts PostDetailAdapter binds, each built on first read.
    val header: PostTimeHolder by lazy { HeaderAldaNorFunction(this, 3)() as PostTimeHolder }
    /**
     * meta wraps the TextView with id message directly, so it cannot fail on a cast; header,
     * content and reactions still depend on as casts of supplier results.
     */
    val meta: MessageViewHolder by lazy { MessageViewHolder(itemView.findViewById<TextView>(R.id.message)) }
    val content: CardViewProvider by lazy { LazyViewGetter(this, 5)() as CardViewProvider }
    val reactions: PostCardHolder by lazy { AldaNor(this, 3)() as PostCardHolder }
}
