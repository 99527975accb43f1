/*
 * Row holder for an educational-records post, inflating R.layout.post_detail_frame and exposing
 * section views plus time, message, content-group and reactions parts for PostDetailAdapter. The
 * constructor only inflates; each lookup or supplier call runs on the property's first read and
 * its result is reused afterward.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R
import app.aldanor.EditorAldaNorFunction
import app.aldanor.OgpAldaNorFunction
import app.dispatch.ViewFinderSupplier
import app.dispatch.ViewHolderSupplier
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import postdetail.ContentGroupWrapper
import postdetail.MessageViewHolder

// post_detail_frame に対応するViewHolder
class PostDetailEducationalRecordsPostItemViewHolder constructor(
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
    val header: PostTimeHolder by lazy { ViewHolderSupplier(this, 4)() as PostTimeHolder }
    /**
     * ViewHolderSupplier and ViewFinderSupplier are the app.dispatch classes here, not the
     * same-named ones imported by other holders in this package.
     */
    val meta: MessageViewHolder by lazy { ViewFinderSupplier(this, 4)() as MessageViewHolder }
    val content: ContentGroupWrapper by lazy { EditorAldaNorFunction(this, 2)() as ContentGroupWrapper }
    /**
     * As with the other parts, a result of the wrong type makes the as cast throw on first read.
     */
    val reactions: PostCardHolder by lazy { OgpAldaNorFunction(this, 2)() as PostCardHolder }
}
