/*
 * Unlike the other post holders, extends RecyclerView.ViewHolder directly and inflates
 * post_item_part_article_trend_news itself through AppUiUtils.inflateView, using its LinearLayout
 * parent. Its views are found lazily by id on first read and kept afterwards.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R

class TrendNewsArticleViewHolder(
    parent: LinearLayout
) : RecyclerView.ViewHolder(AppUiUtils.inflateView(parent, R.layout.post_item_part_article_trend_news, false)) {

    val thumbnail: ImageView by lazy { itemView.findViewById(R.id.thumbnail) }
    /**
     * Looks up R.id.header, not an id named after headline.
     */
    val headline by lazy { itemView.findViewById<View>(R.id.header) }
    val summary by lazy { itemView.findViewById<View>(R.id.summary) }
    val badge: ImageView by lazy { itemView.findViewById(R.id.badge) }
    val source by lazy { itemView.findViewById<View>(R.id.source) }
    val date by lazy { itemView.findViewById<View>(R.id.date) }
    val author by lazy { itemView.findViewById<View>(R.id.author) }
    val footer by lazy { itemView.findViewById<View>(R.id.footer) }
}
