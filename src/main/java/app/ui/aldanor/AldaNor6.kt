/*
 * The smallest of these suppliers, with branches 0 to 4 plus else. It looks up views, builds
 * holders, and in the else branch returns the activity's presenter. Branch 2 wraps an existing
 * SubContentPostHolder in a new CompanyHeaderView instead of searching for a view.
 */
package app.ui.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.SubContentPostHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagActivity
import net.dorviria.component.search.ui.initial.PeopleRecommendationsViewHolder
import net.dorviria.post.ui.viewHolders.SharedLinkPostItemViewHolder

/** Supplies the lazily created value that [index] selects from [target]. */
class AldaNor6(val target: Any?, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val target: Any? = this.target
        // Indices other than 0 to 4 return the SelectCompanyTagActivity presenter.
        return when (this.index) {
            0 -> (target as UserListViewHolder).itemView.findViewById<TextView>(R.id.department)
            1 -> {
                val view: View = (target as SharedLinkPostItemViewHolder).itemView
                    .findViewById(R.id.content_area)
                // content_area must be a ViewGroup, or the cast throws before PostLinkHolder is
                // built.
                val group = view as ViewGroup
                PostLinkHolder(group)
            }
            2 -> {
                val holder = target as SubContentPostHolder
                // Each invoke makes a new CompanyHeaderView for the given holder.
                SubContentPostHolder.CompanyHeaderView(holder)
            }
            3 -> (target as PeopleRecommendationsViewHolder).itemView.findViewById<RecyclerView>(
                R.id.recommendation_list
            )
            4 -> (target as ChatRoomPresenter).rootView.findViewById<TextView>(R.id.tool_bar_subtitle)
            else -> (target as SelectCompanyTagActivity).presenter
        }
    }
}
