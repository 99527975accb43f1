/*
 * Runs one of six lookups chosen by caseIndex: text views found by id in feed and my-page holders,
 * holders wrapped around child views, and properties of a permission fragment and a chat room
 * activity. Each branch casts the receiver to its own type, so a receiver that does not match the
 * index throws. Any index outside 0 through 4 reaches the else branch as a ChatRoomActivity.
 */
package app.aldanor

import android.view.View
import android.widget.TextView
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserSharedLinkOfRequirementPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardsChangedPostItemViewHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.TitleTextHolder

// Each lookup function is constructed with the receiver object and a caseIndex describing
// which lookup to run; invoke() always takes no inputs.
class SubMessageAldaNorFunction(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(caseIndex) {
            // If sub_message is absent from the item view, findViewById returns null and
            // TitleTextHolder receives that null.
            0 -> TitleTextHolder((receiver as PastCardsChangedPostItemViewHolder).itemView.findViewById<TextView>(net.dorviria.R.id.sub_message))
            1 -> (receiver as PostCardHolder).view.findViewById<TextView>(net.dorviria.R.id.comment_button)
            2 -> PostTimeHolder((receiver as PostDetailUserSharedLinkOfRequirementPostItemViewHolder).itemView.findViewById<View>(net.dorviria.R.id.header_person_area))
            3 -> (receiver as MyPageListItemViewHolder.TaltaTia).itemView.findViewById<TextView>(net.dorviria.R.id.title)
            // The property is returned as it is, not invoked, so the caller gets the
            // checkPermissions value itself as Any?.
            4 -> (receiver as PermissionRequestFragment).checkPermissions
            // Default case (caseIndex == 5): the receiver is a ChatRoomActivity.
            else -> (receiver as ChatRoomActivity).roomStore
        }
    }
}
