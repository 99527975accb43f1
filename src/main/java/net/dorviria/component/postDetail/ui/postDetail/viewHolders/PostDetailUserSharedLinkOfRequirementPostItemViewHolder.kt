/*
 * Holds the views of a row for a user's shared link of a requirement, inflated from
 * post_detail_frame. Container lookups and typed parts, with a PostLinkHolder for the link, are
 * lazy. Each is computed once on first read, then reused on rebind.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils
import app.aldanor.CommentAldaNorFunction
import app.aldanor.MessageAldaNorFunction
import app.aldanor.SubMessageAldaNorFunction
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.PostTimeHolder
import postdetail.MessageViewHolder
import promotion.AldaNor

class PostDetailUserSharedLinkOfRequirementPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_frame,
        false
    )
) {

    /**
     * Runs findViewById once; a missing id leaves the lazy holding null.
     */
    val primaryLazyView =
        lazy { itemView.findViewById<View>(R.id.contentContainer1) }

    val secondaryLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer2) }

    val headerLazyView =
        lazy { itemView.findViewById<View>(R.id.contentContainer3) }

    val bodyLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer4) }

    // The parts PostDetailAdapter binds, each built on first read.
    val header: PostTimeHolder by lazy { SubMessageAldaNorFunction(this, 2)() as PostTimeHolder }
    val meta: MessageViewHolder by lazy { AldaNor(this, 3)() as MessageViewHolder }
    /**
     * Each typed part is cast on first read; a supplier result of another type fails at that
     * point.
     */
    val content: PostLinkHolder by lazy { MessageAldaNorFunction(this, 3)() as PostLinkHolder }
    val reactions: PostCardHolder by lazy { CommentAldaNorFunction(this, 3)() as PostCardHolder }
}
