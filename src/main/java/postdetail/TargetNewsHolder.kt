/*
 * Inflates the company-news section against the given parent and exposes its header title and the
 * LinearLayout that holds the article rows.
 */
package postdetail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.cardimage.AppUiUtils
import net.dorviria.R

/**
 * 企業ニュースの表示のViewHolder
 */
class TargetNewsHolder(parent: LinearLayout) {
    val rootView = AppUiUtils.inflateView(parent, R.layout.post_detail_part_welrerio_target_news, false)

    val headerTitle: TextView = rootView.findViewById(R.id.header_title)
    val articleList: LinearLayout = rootView.findViewById(R.id.article_list)
}
