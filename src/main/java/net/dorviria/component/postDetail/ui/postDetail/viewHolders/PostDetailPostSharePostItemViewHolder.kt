package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils

/**
 * Same post_detail_frame layout and container mapping as the other frame holders, so changing an
 * id in that layout affects all of them.
 */
class PostDetailPostSharePostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(AppUiUtils.inflateView(viewGroup, R.layout.post_detail_frame, false)) {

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
}
