package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils

/**
 * Same lookups as the other post_detail_frame holders; findViewById yields null if an id is absent
 * from that layout.
 */
class PostDetailUserSharedLinkOfRequirementPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_frame,
        false
    )
) {

    val primaryLazyView =
        lazy { itemView.findViewById<View>(R.id.contentContainer1) }

    val secondaryLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer2) }

    val headerLazyView =
        lazy { itemView.findViewById<View>(R.id.contentContainer3) }

    val bodyLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer4) }
}
