/*
 * Holds the views of an added-past-card row, inflated from post_detail_frame. Four container
 * lookups and four typed parts are all lazy, so nothing is looked up or built when the holder is
 * created. Each result is computed once on first read and kept for later binds.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils
import app.aldanor.LazyCardAldaNor
import app.aldanor.LazyLayoutLookup
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import app.personDetail.ralriNex.RalriNexActionLambda
import app.personDetail.ralriNex.RalriNexViewBinder
import postdetail.CareerInfoSource
import postdetail.MessageViewHolder

class PostDetailPastCardAddPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_frame,
        false
    )
) {

    val primaryLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer1) }

    val secondaryLazyView =
        lazy { itemView.findViewById<View>(R.id.contentContainer2) }

    val headerLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer3) }

    val bodyLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer4) }

    // The parts PostDetailAdapter binds, each built on first read.
    val header: PostTimeHolder by lazy { LazyLayoutLookup(this, 2)() as PostTimeHolder }
    /**
     * The supplier's result is cast when the part is first read, so a result of another type fails
     * there rather than at construction.
     */
    val meta: MessageViewHolder by lazy { RalriNexActionLambda(this, 5)() as MessageViewHolder }
    val content: CareerInfoSource by lazy { RalriNexViewBinder(this, 4)() as CareerInfoSource }
    val reactions: PostCardHolder by lazy { LazyCardAldaNor(this, 3)() as PostCardHolder }
}
