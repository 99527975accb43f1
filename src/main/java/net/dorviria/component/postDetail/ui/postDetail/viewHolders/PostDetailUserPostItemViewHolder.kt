/*
 * Holds the views of a user post row, inflated from post_detail_frame. Four container lookups and
 * four typed parts, among them the SubContentImageHolder for the post's content, are lazy. Each is
 * computed once on first read and reused when the holder is rebound.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils
import app.aldanor.ProfileAldaNorFunction
import app.aldanor.ViewFinderButtonSupplier
import app.aldanor.ViewFinderEmptySupplier
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.SubContentImageHolder
import app.ui.aldanor.AldaNor2
import postdetail.MessageViewHolder

class PostDetailUserPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_frame,
        false
    )
) {

    /**
     * The lookup runs once on first read; if the id is absent, the lazy holds null.
     */
    val primaryLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer1) }

    val secondaryLazyView =
        lazy { itemView.findViewById<View>(R.id.contentContainer2) }

    val headerLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer3) }

    val bodyLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer4) }

    // The parts PostDetailAdapter binds, each built on first read.
    val header: PostTimeHolder by lazy { ViewFinderEmptySupplier(this, 3)() as PostTimeHolder }
    val meta: MessageViewHolder by lazy { ViewFinderButtonSupplier(this, 3)() as MessageViewHolder }
    /**
     * Cast on first read; a supplier result of another type throws then, not at construction.
     */
    val content: SubContentImageHolder by lazy { AldaNor2(this, 3)() as SubContentImageHolder }
    val reactions: PostCardHolder by lazy { ProfileAldaNorFunction(this, 2)() as PostCardHolder }
}
