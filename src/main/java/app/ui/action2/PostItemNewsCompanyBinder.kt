package app.ui.action2

import android.widget.TextView
import app.cardimage.childrenWithParent
import app.feed.postitem.ActionBar2
import app.feed.post.NewsPostItem
import app.post.PostNavigator
import net.dorviria.R

open class PostItemNewsCompanyBinder(
    val postItemActions: PostNavigator
) {

    fun bind(viewHolder: ActionBar2, companies: ArrayList<NewsPostItem.CompanyItem>) {
        // Cleared because the holder is reused. Otherwise company rows from an earlier binding
        // would stay above the new ones.
        viewHolder.contentLayout.removeAllViews()

        companies.forEach { company: NewsPostItem.CompanyItem ->
            viewHolder.contentLayout.childrenWithParent(
                R.layout.post_item_part_news_company_list,
                false
            ).also { itemView ->
                itemView.findViewById<TextView>(R.id.company_name).text = company.name

                // Each company row hands the tapped view to openWriteExpActivity.
                itemView.setOnClickListener {
                    postItemActions.openWriteExpActivity(it)
                }

                viewHolder.contentLayout.addView(itemView)
            }
        }

        viewHolder.shareButton.setOnClickListener {
            postItemActions.openShareActivity(it.context)
        }
    }
}
