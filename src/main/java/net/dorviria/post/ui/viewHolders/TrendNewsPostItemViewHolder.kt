/*
 * Lazily finds the views of a trend-news list post inflated from
 * post_item_part_article_trend_news_list. Its snake_case ids, such as summary_text_view and
 * footer_layout, differ from the property names.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import net.dorviria.R

class TrendNewsPostItemViewHolder(parent: ViewGroup) : PostItemViewHolder(parent, R.layout.post_item_part_article_trend_news_list) {
    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val summary by lazy { itemView.findViewById<View>(R.id.summary_text_view) }
    val footer by lazy { itemView.findViewById<LinearLayout>(R.id.footer_layout) }
    val titleView: TextView by lazy { itemView.findViewById(R.id.title_text_view) }
}
