/*
 * Fills an action bar's content layout with one row per company, each showing the company name,
 * and wires every company row and the share button to the same pre-connection call on
 * postItemActions. The layout is emptied before rows are added, so a reused holder shows only the
 * companies from this call, and an empty list leaves it empty.
 */
package app.ui.action2

import android.widget.TextView
import app.cardimage.childrenWithParent
import app.feed.postitem.ActionBar2
import app.feed.post.NikkeiPostItem
import app.post.PostNavigator
import net.dorviria.R

open class PostItemNewsCompanyBinder(
    val postItemActions: PostNavigator
) {

    fun bind(viewHolder: ActionBar2, companies: List<NikkeiPostItem.Company>) {
        viewHolder.contentLayout.removeAllViews()

        companies.forEach { company: NikkeiPostItem.Company ->
            viewHolder.contentLayout.childrenWithParent(
                R.layout.post_item_part_news_company_list,
                false
            ).also { itemView ->
                itemView.findViewById<TextView>(R.id.company_name).text = company.name

                // Before the Nikkei account is linked, a company row leads to linking it.
                itemView.setOnClickListener {
                    postItemActions.openNikkeiPreConnection()
                }

                viewHolder.contentLayout.addView(itemView)
            }
        }

        // This button is link_to_nikkei_button (PostButtonsHolder's shareButton).
        viewHolder.shareButton.setOnClickListener {
            postItemActions.openNikkeiPreConnection()
        }
    }
}
