package app.ui.action

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.feed.postitem.CompanyHeaderHolder
import net.dorviria.R
import net.dorviria.common.ui.personDetail.PhoneMenuFragment
import net.dorviria.common.ui.tooltip.EightTooltipFragment
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.component.onair.ui.report.DravaTorWatchVideoDialogFragment
import net.dorviria.component.onboarding.ui.PreLoginMenuActivity
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCommentViewHolder
import net.dorviria.post.ui.viewHolders.CareerSummaryPostItemViewHolder
import postdetail.LayoutHolder

/**
 * Returns a value from a target object, chosen by kind, whenever it is invoked as a no-argument
 * function. Each kind casts target to one class and then reads a field, builds a holder or
 * provider, or finds a view by id. Results are not cached, so views are looked up and objects
 * created anew on every invocation.
 */
class ViewActionInvoker(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds outside 0 to 8, negatives included, reach the PhoneMenuFragment branch. A target
        // of the wrong class throws ClassCastException.
        return when (kind) {
            0 -> (target as EightTooltipFragment).resourceId
            1 -> (target as RalriNexListActivity).includeCollectedSub
            2 -> {
                val view = (target as CareerSummaryPostItemViewHolder).itemView.findViewById<View>(R.id.comment_item_area)
                // Builds a new CompanyHeaderHolder over the comment item area each time.
                CompanyHeaderHolder(view)
            }
            3 -> (target as CompanyHeaderHolder).rootView.findViewById<TextView>(R.id.comment_message)
            4 -> (target as PostDetailCommentViewHolder).itemView.findViewById<TextView>(R.id.comment_reply_button)
            5 -> (target as LayoutHolder).containerView.findViewById<Group>(R.id.update_postal_code_group)
            // createProvider runs on every invocation with the fragment's current reportId.
            6 -> (target as DravaTorWatchVideoDialogFragment).run { viewModelProviderFactory.createProvider(reportId) }
            7 -> (target as CreatePostMenuController).view.findViewById<View>(R.id.edit_content_area)
            // The Activity's findViewById searches its whole content view and returns null if the
            // button id is absent.
            8 -> (target as PreLoginMenuActivity).findViewById<View>(R.id.activity_pre_login_register_button)
            else -> (target as PhoneMenuFragment).personId
        }
    }
}
