package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils

/**
 * Uses post_detail_frame but resolves only the first three containers, so contentContainer4 has no
 * accessor here.
 */
class PostDetailWeeklyUpdatedProfilesPostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_frame,
        false
    )
) {

    val primaryLazyView = lazy {
        itemView.findViewById<View>(R.id.contentContainer1)
    }

    val secondaryLazyView = lazy {
        itemView.findViewById<View>(R.id.contentContainer2)
    }

    val headerLazyView = lazy {
        itemView.findViewById<View>(R.id.contentContainer3)
    }
}
