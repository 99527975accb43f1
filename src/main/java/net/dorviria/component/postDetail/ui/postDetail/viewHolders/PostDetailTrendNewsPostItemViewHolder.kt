package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils

/**
 * Has no bodyLazyView; only title, nikkei_view and list are looked up from post_detail_trend_news.
 */
class PostDetailTrendNewsPostItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        AppUiUtils.inflateView(
            parent,
            R.layout.post_detail_trend_news,
            false
        )
    ) {

    val primaryLazyView = lazy {
        itemView.findViewById<View>(R.id.title)
    }

    val secondaryLazyView = lazy {
        itemView.findViewById<View>(R.id.nikkei_view)
    }

    val headerLazyView = lazy { itemView.findViewById<View>(R.id.list) }
}
