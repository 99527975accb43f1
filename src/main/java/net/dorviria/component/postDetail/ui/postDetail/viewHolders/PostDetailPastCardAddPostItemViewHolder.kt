package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils

/**
 * Each container lookup is put off until its first read and then cached, so rebinding a recycled
 * holder searches the view tree only once.
 */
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
}
