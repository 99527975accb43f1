package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import net.dorviria.post.ui.viewHolders.PostItemParts
import nikkei.NikkeiHeaderPart
import nikkei.NikkeiLayoutPart
import postitem.PostHeaderPart
import postitem.PostLayoutPart
import app.cardimage.AppUiUtils

/**
 * Shares post_detail_frame with the other frame holders, but also serves its header and body parts
 * through PostItemParts.
 */
class PostDetailNikkeiPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_frame,
        false
    )
),
    PostItemParts {

    override fun getHeaderPart(): PostHeaderPart? = headerLazyView.value

    override fun getLayoutPart(): PostLayoutPart? = bodyLazyView.value

    val primaryLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer1) }

    val secondaryLazyView =
        lazy { itemView.findViewById<View>(R.id.contentContainer2) }

    /**
     * The generic findViewById cast runs on first read, so a view of another type fails there, not
     * at inflation.
     */
    val headerLazyView = lazy { itemView.findViewById<NikkeiHeaderPart>(R.id.contentContainer3) }

    val bodyLazyView = lazy { itemView.findViewById<NikkeiLayoutPart>(R.id.contentContainer4) }
}
