/*
 * Holds the views of a shared-post row, inflated from post_detail_frame. The four container
 * lookups and the four typed parts, including the holder for the source post, are lazy. Each is
 * computed once on first read and then kept for later binds.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils
import app.aldanor.PostCardViewSupplier
import app.aldanor.PostCompanyViewSupplier
import app.aldanor.PostMetaViewSupplier
import app.aldanor.PostSummaryViewSupplier
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.SubContentPostHolder
import postdetail.MessageViewHolder

class PostDetailPostSharePostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(AppUiUtils.inflateView(viewGroup, R.layout.post_detail_frame, false)) {

    /**
     * findViewById runs once here; if the id is absent from the layout, the lazy keeps null.
     */
    val primaryLazyView = lazy {
        itemView.findViewById<View>(R.id.contentContainer1)
    }

    val secondaryLazyView = lazy {
        itemView.findViewById<View>(R.id.contentContainer2)
    }

    val headerLazyView = lazy {
        itemView.findViewById<View>(R.id.contentContainer3)
    }

    val bodyLazyView = lazy {
        itemView.findViewById<View>(R.id.contentContainer4)
    }

    // The parts PostDetailAdapter binds, each built on first read.
    val header: PostTimeHolder by lazy { PostCardViewSupplier(this, 2)() as PostTimeHolder }
    val meta: MessageViewHolder by lazy { PostMetaViewSupplier(this, 2)() as MessageViewHolder }
    /**
     * The supplier's result is cast to SubContentPostHolder on first read; a result of another
     * type throws at that point.
     */
    val sourcePost: SubContentPostHolder by lazy { PostCompanyViewSupplier(this, 2)() as SubContentPostHolder }
    val reactions: PostCardHolder by lazy { PostSummaryViewSupplier(this, 2)() as PostCardHolder }
}
