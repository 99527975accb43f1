/*
 * Inflates one related-company article row against the given parent and keeps its title and
 * company-name text views so a caller can fill them.
 */
package postdetail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.cardimage.AppUiUtils
import net.dorviria.R

/**
 * 企業に紐づいた記事リストの表示のViewHolder
 */
class RelatedCompanyArticleHolder(parent: LinearLayout) {
    val rootView = AppUiUtils.inflateView(parent, R.layout.post_detail_part_welrerio_target_related_company_article, false)

    val title: TextView = rootView.findViewById(R.id.title)
    val companyName: TextView = rootView.findViewById(R.id.company_name)
}
