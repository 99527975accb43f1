/*
 * Holds the views of a shared-link row, inflated from post_detail_frame. Container lookups and
 * typed parts, among them the PostLinkHolder for the link content, are lazy. Each is computed once
 * on first read and reused on later binds.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils
import app.aldanor.ActionViewProvider
import app.aldanor.ArticleViewProvider
import app.aldanor.ContentViewProvider2
import app.aldanor.SharedLinkViewProvider
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.PostTimeHolder
import postdetail.MessageViewHolder

class PostDetailSharedLinkPostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(AppUiUtils.inflateView(viewGroup,
        R.layout.post_detail_frame,
        false
    )) {

    /**
     * The lookup runs once on first read; an id missing from the layout leaves the lazy holding
     * null.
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
    val header: PostTimeHolder by lazy { SharedLinkViewProvider(this, 2)() as PostTimeHolder }
    val meta: MessageViewHolder by lazy { ArticleViewProvider(this, 2)() as MessageViewHolder }
    /**
     * The cast to PostLinkHolder happens on first read, so a supplier returning another type fails
     * there.
     */
    val content: PostLinkHolder by lazy { ContentViewProvider2(this, 3)() as PostLinkHolder }
    val reactions: PostCardHolder by lazy { ActionViewProvider(this, 3)() as PostCardHolder }
}
