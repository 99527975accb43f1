/*
 * Holds the row views of the news list: the sealed NewsListViewHolder has a single Content subtype
 * whose views are looked up once at construction and then filled by the adapter on each bind, and
 * ItemActions is the callback the adapter invokes when a row is tapped.
 */
package net.dorviria.component.main.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import app.news2.NewsNotification as NewsListItem

/**
 * お知らせ一覧のRecyclerViewのViewHolder
 */
sealed class NewsListViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface ItemActions {
        fun openDetail(content: NewsListItem.Content)
    }

    class Content(itemView: View) : NewsListViewHolder(itemView) {

        val titleText: TextView = itemView.findViewById(R.id.title_text)
        val dateText: NewsRelativeTimeTextView = itemView.findViewById(R.id.date_text)
        val newsIcon: CircleImageView = itemView.findViewById(R.id.news_icon)
        val companyLogo: ImageView = itemView.findViewById(R.id.company_logo)
        val newsKindIcon: ImageView = itemView.findViewById(R.id.news_kind_icon)
    }
}
