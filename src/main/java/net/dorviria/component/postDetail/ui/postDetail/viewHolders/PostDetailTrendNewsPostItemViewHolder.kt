/*
 * Holds the views of a trend-news row, inflated from post_detail_trend_news, with three lazy view
 * lookups and three typed parts, each computed once on first read.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils
import android.widget.LinearLayout
import app.aldanor.ListViewProvider
import app.aldanor.NikkeiViewProvider
import app.feed.postitem.PostLinkHolder2
import postdetail.MessageViewHolder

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

    // The parts its post-detail binder reads, each built on first read.
    val messageViewHolder: MessageViewHolder by lazy { NikkeiViewProvider(this, 2)() as MessageViewHolder }
    /**
     * Reading this first forces the title lookup through primaryLazyView; both are then cached, so
     * the title view is looked up only once.
     */
    val titleViewHolder: PostLinkHolder2 by lazy { PostLinkHolder2(primaryLazyView.value) }
    /**
     * The supplier's result must be a LinearLayout; the cast fails on first read otherwise.
     */
    val articleContainer: LinearLayout by lazy { ListViewProvider(this, 4)() as LinearLayout }
}
