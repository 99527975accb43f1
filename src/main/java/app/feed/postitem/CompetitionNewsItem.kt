/*
 * Groups three news card holders under one interface. Each holder inflates its layout into the
 * given LinearLayout parent and resolves every child view once, in its constructor. Callers can
 * reach the shared parts (posted-at label, image, title and root view) through the interface
 * without knowing the concrete holder. Company name, share button and, for linked news, person
 * names are reachable only through the concrete class. Every lookup is assigned to a non-null
 * type, so a layout missing one of these ids makes construction fail rather than a later bind.
 */
package app.feed.postitem

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cardimage.AppUiUtils
import net.dorviria.R

interface CompetitionNewsItem {
    fun getPostedAt(): TextView

    /**
     * Inflates the competition-and-joined layout. Its share button uses the competitor-article id,
     * not the plain share id that the linked-company holder uses.
     */
    class CompetitionNewsHolder(parent: LinearLayout) : CompetitionNewsItem {
        val rootView = AppUiUtils.inflateView(parent, R.layout.post_item_competition_and_joined_news, false)
        val titleView: TextView = rootView.findViewById(R.id.title)
        val postedAtView: TextView = rootView.findViewById(R.id.created_at)
        val imageView: ImageView = rootView.findViewById(R.id.image)
        val companyNameView: TextView = rootView.findViewById(R.id.company_name)
        val shareButton: Button = rootView.findViewById(R.id.share_competitor_article_button)
        override fun getPostedAt(): TextView {
            return postedAtView
        }

        override fun getIcon(): ImageView {
            return imageView
        }

        override fun getTitle(): TextView {
            return titleView
        }

        override fun getView(): View {
            return rootView
        }
    }

    /**
     * Same layout and same lookups as CompetitionNewsHolder, so both build an identical view tree
     * and differ only in class.
     */
    class CompetitionNewsSecondHolder(parent: LinearLayout) : CompetitionNewsItem {
        val rootView = AppUiUtils.inflateView(parent, R.layout.post_item_competition_and_joined_news, false)
        val titleView: TextView = rootView.findViewById(R.id.title)
        val postedAtView: TextView = rootView.findViewById(R.id.created_at)
        val imageView: ImageView = rootView.findViewById(R.id.image)
        val companyNameView: TextView = rootView.findViewById(R.id.company_name)
        val shareButton: Button = rootView.findViewById(R.id.share_competitor_article_button)
        override fun getPostedAt(): TextView {
            return postedAtView
        }

        override fun getIcon(): ImageView {
            return imageView
        }

        override fun getTitle(): TextView {
            return titleView
        }

        override fun getView(): View {
            return rootView
        }
    }

    /**
     * Uses its own layout and adds a person names label. getIcon returns the image view, as in the
     * other two holders.
     */
    class LinkedCompanyNewsHolder(parent: LinearLayout) : CompetitionNewsItem {
        val rootView = AppUiUtils.inflateView(parent, R.layout.post_item_linked_company_news, false)
        val titleView: TextView = rootView.findViewById(R.id.title)
        val postedAtView: TextView = rootView.findViewById(R.id.created_at)
        val imageView: ImageView = rootView.findViewById(R.id.image)
        val companyNameView: TextView = rootView.findViewById(R.id.company_name)
        val personNamesView: TextView = rootView.findViewById(R.id.person_names)
        val shareButton: Button = rootView.findViewById(R.id.share_button)
        override fun getPostedAt(): TextView {
            return postedAtView
        }

        override fun getIcon(): ImageView {
            return imageView
        }

        override fun getTitle(): TextView {
            return titleView
        }

        override fun getView(): View {
            return rootView
        }
    }

    fun getIcon(): ImageView
    fun getTitle(): TextView
    fun getView(): View
}
