/*
 * Returns, per `index`, a holder or a child view taken from `target`, casting `target` to the type
 * that index expects. Index 0 wraps the message area in a new `PostQuoteHolder`, and index 4 reads
 * an activity's drop-down button. The other indexes search a view tree for an id. A wrong `target`
 * type throws `ClassCastException` inside invoke.
 */
package app.aldanor

import android.view.View
import android.widget.LinearLayout
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostListHolder
import com.github.chuross.library.ExpandableLayout
import net.dorviria.R
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailRecommendedFenraBexPostItemViewHolder
import net.dorviria.post.ui.viewHolders.LinkedCompanyNewsViewHolder

class LinkedViewProvider(val target: Any, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Every index other than 0 to 2 or 4, including negatives, reaches the career summary branch.
        return when (index) {
            // Each call builds a new `PostQuoteHolder` around the `message_area` view of the
            // company news holder.
            0 -> PostQuoteHolder((target as LinkedCompanyNewsViewHolder).itemView.findViewById<View>(R.id.message_area))
            // `listLayout.value` is read on each invoke, and the article list is searched for
            // under that view.
            1 -> (target as PostListHolder).listLayout.value.findViewById<LinearLayout>(R.id.article_list)
            2 -> (target as PostDetailRecommendedFenraBexPostItemViewHolder).itemView.findViewById<LinearLayout>(R.id.item_list)
            // Unlike the other branches, this returns the activity's `dropDownButton` property
            // rather than searching for an id.
            4 -> (target as NoticeFriendsSelectActivity).dropDownButton
            else -> (target as ProfileCardDetailViewHolder.CareerSummary).itemView.findViewById<ExpandableLayout>(R.id.expandable_layout)
        }
    }
}
