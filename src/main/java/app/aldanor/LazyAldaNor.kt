/*
 * Invoking an instance casts target to the type its kind requires and returns a view, a property,
 * or a new holder wrapped around a found sub-view. No branch here changes state. Kinds 0 and 4
 * build a fresh holder on every call, so two invocations give two distinct holder objects. Any
 * kind other than 0 through 7 is handled as a MyMessageViewHolder, and a mismatched target throws
 * ClassCastException when invoked.
 */
package app.aldanor

import android.view.View
import android.widget.TextView
import app.feed.postitem.PostTagsHolder
import app.feed.postitem.PostCardHolder
import net.dorviria.R
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder
import net.dorviria.component.companyDetail.ui.ColleaguesActivity
import net.dorviria.component.invitation.ui.InvitationPersonViewHolder
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder
import net.dorviria.component.search.ui.results.SearchPersonResultsFragment
import net.dorviria.post.ui.viewHolders.PastCardsChangedPostItemViewHolder

/** Lazily resolves a view or value from [target]; [kind] selects which one. */
class LazyAldaNor(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> PostCardHolder((target as PastCardsChangedPostItemViewHolder).itemView.findViewById<View>(R.id.reactions_area))
        1 -> (target as InvitationPersonViewHolder).itemView.findViewById<TextView>(R.id.name)
        // This branch takes a PostCardHolder, the same type kind 0 produces. A holder from kind 0
        // can therefore be passed back as the target here to reach its share count text.
        2 -> (target as PostCardHolder).view.findViewById<TextView>(R.id.share_count_message)
        3 -> (target as ColleaguesActivity).companyId
        4 -> PostTagsHolder((target as PostDetailWeeklyLinkedUsersPostItemViewHolder).itemView.findViewById<View>(R.id.header_system_area))
        5 -> (target as MyPageListItemViewHolder.CareerSummary).itemView.findViewById<TextView>(R.id.career_summary_expanded)
        6 -> (target as SearchPersonResultsFragment).searchPersonActivityViewModelFactory
        7 -> (target as PermissionRequestFragment).deniedDialogMessage
        else -> (target as MyMessageViewHolder).itemView.findViewById<TextView>(R.id.activity_chat_room_list_message_item_my_message_text)
    }
}
