/*
 * Maps a numeric kind to one lookup on an untyped target. The target is cast to the class that
 * kind expects, and then a child view is found by id, a property is read, or a holder is built
 * around a found view. The class keeps only its two constructor values, so every invoke repeats
 * the work, and kind 1 builds a new PostCardHolder each time.
 */
package app.ui.aldanor

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.chat.ui.room.viewHolders.MyUnknownContentTypeViewHolder
import net.dorviria.component.invitation.ui.InvitationPersonViewHolder
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PostSharePostItemViewHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostLinkHolder

/**
 * Lazily looks up a view (or builds a holder around one) for [target]; [kind] selects which.
 */
class CardImageAldaNor(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Kinds 0 to 8 are matched one by one, and any other value, such as 9 or -1, falls to the last
     * branch. A target that is not of the type its kind casts to throws ClassCastException.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as LazyUserListItemViews).itemView.findViewById<DorviRiaView>(R.id.card_image)
        1 -> {
            val view: View = (target as PostSharePostItemViewHolder).itemView.findViewById(R.id.reactions_area)
            PostCardHolder(view)
        }
        2 -> (target as InvitationPersonViewHolder).itemView.findViewById<TextView>(R.id.sticky)
        3 -> (target as PostLinkHolder).itemView.findViewById<View>(R.id.linkImageFrame)
        4 -> (target as PostDetailWeeklyLinkedUsersPostItemViewHolder).itemView.findViewById<LinearLayout>(R.id.new_friend_list)
        5 -> (target as EditCardInfoActivity).urlEditText
        6 -> (target as EventDetailActivity).allInfoView
        7 -> (target as View).findViewById<TextView>(R.id.alert)
        8 -> (target as MyPageListItemViewHolder.NordaTor).itemView.findViewById<TextView>(R.id.degree)
        else -> (target as MyUnknownContentTypeViewHolder).itemView.findViewById<TextView>(R.id.activity_chat_room_list_message_item_my_date_text)
    }
}
