/*
 * Row holder for a display-card post, inflating R.layout.post_detail_frame and exposing section
 * views plus time, message, updater and reactions parts for PostDetailAdapter. Nothing but
 * inflation runs in the constructor; each lookup or supplier call happens on the property's first
 * read and is cached from then on.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R
import app.aldanor.CardAldaNorFunction
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import app.personDetail.ralriNex.ViewSupplierA
import app.personDetail.ralriNex.ViewSupplierB
import app.personDetail.ralriNex.ViewSupplierC
import postdetail.MessageViewHolder
import postdetail.UpdaterViewProvider

// post_detail_frame に対応するViewHolder
class PostDetailDisplayCardAddPostItemViewHolder constructor(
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
    val header: PostTimeHolder by lazy { CardAldaNorFunction(this, 3)() as PostTimeHolder }
    val meta: MessageViewHolder by lazy { ViewSupplierA(this, 4)() as MessageViewHolder }
    /**
     * content is an UpdaterViewProvider rather than a holder from app.feed.postitem; like the
     * others it is cast with as, which throws ClassCastException on first read if the supplier
     * returns another type.
     */
    val content: UpdaterViewProvider by lazy { ViewSupplierB(this, 5)() as UpdaterViewProvider }
    val reactions: PostCardHolder by lazy { ViewSupplierC(this, 5)() as PostCardHolder }
}
