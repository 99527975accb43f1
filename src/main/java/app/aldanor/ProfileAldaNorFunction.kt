/*
 * Runs one of nine lookups chosen by caseIndex: holders built around item-view children, views
 * found by id in post, my-page and chat header holders, and properties read from a fragment and
 * from activities. The receiver is cast in each branch, so it must be of the type that index
 * expects. Every index other than 0 through 7 falls to the else branch. Results are Any?, so the
 * caller casts each one back to the type its index yields.
 */
package app.aldanor

import android.view.View
import android.widget.TextView
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.cytatia.CaldaTiaFragment
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.room.viewHolders.HeaderViewHolder
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardAddPostItemViewHolder
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder

// Each lookup function is constructed with the receiver object and a caseIndex describing
// which lookup to run; invoke() always takes no inputs.
class ProfileAldaNorFunction(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(caseIndex) {
            0 -> CompanyHeaderHolder((receiver as PastCardAddPostItemViewHolder).itemView.findViewById<View>(net.dorviria.R.id.comment_item_area))
            1 -> (receiver as PostCardHolder).view.findViewById<TextView>(net.dorviria.R.id.like_button)
            // The PostCardHolder built here is the kind of receiver that case 1 expects, which
            // reads its view to find like_button.
            2 -> PostCardHolder((receiver as PostDetailUserPostItemViewHolder).itemView.findViewById<View>(net.dorviria.R.id.reactions_area))
            3 -> (receiver as CaldaTiaFragment).newsBadge
            4 -> (receiver as ScaleUserIconImageActivity).userIcon
            // TaltaTia is a nested type of MyPageListItemViewHolder; SubMessageAldaNorFunction
            // case 3 takes the same receiver type to find the title view.
            5 -> (receiver as MyPageListItemViewHolder.TaltaTia).itemView.findViewById<TextView>(net.dorviria.R.id.department)
            6 -> (receiver as PermissionRequestFragment).nextIntent
            7 -> (receiver as ChatRoomActivity).fromNotification
            // Default case (caseIndex == 8): the receiver is a HeaderViewHolder.
            else -> (receiver as HeaderViewHolder).itemView.findViewById<TextView>(net.dorviria.R.id.job_description)
        }
    }
}
