package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils

/**
 * Resolves the four numbered containers of post_detail_frame lazily, and each result is cached for
 * the holder's lifetime, across rebinds.
 */
class PostDetailUserPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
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
