/*
 * Resolves, on each call, one view or holder for a target whose type is implied by an integer
 * kind. The when on kind picks both the cast and the resource id. Most branches return what
 * findViewById gives, kinds 5 and 6 read properties of an activity, and kind 1 wraps the found
 * area in a new PostQuoteHolder.
 */
package app.ui.aldanor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.chat.ui.room.ChatRoomView
import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder
import net.dorviria.component.invitation.ui.InvitationPersonViewHolder
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PostSharePostItemViewHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.ServiceMessageHolder

/**
 * Lazily looks up a view (or builds a holder around one) for [target]; [kind] selects which.
 */
class DepartmentAldaNor(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Kinds 0 to 9 are explicit, and every other value, such as 10 or 42, casts the target to
     * MyMessageViewHolder. A kind paired with the wrong target type therefore fails with
     * ClassCastException.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as LazyUserListItemViews).itemView.findViewById<TextView>(R.id.department)
        1 -> {
            // Declaring the type as non-null View makes a missing message_area throw
            // NullPointerException here, instead of handing null to PostQuoteHolder.
            val view: View = (target as PostSharePostItemViewHolder).itemView.findViewById(R.id.message_area)
            PostQuoteHolder(view)
        }
        2 -> (target as InvitationPersonViewHolder).itemView.findViewById<DorviRiaView>(R.id.card_image)
        3 -> (target as ServiceMessageHolder).itemView.findViewById<TextView>(R.id.service_message_article_title)
        4 -> (target as PostDetailWeeklyLinkedUsersPostItemViewHolder).itemView.findViewById<TextView>(R.id.connect_total_count)
        5 -> (target as EditCardInfoActivity).postCodeEditText
        6 -> (target as EventDetailActivity).viewType
        7 -> (target as View).findViewById<CircleImageView>(R.id.user_icon)
        8 -> (target as MyPageListItemViewHolder.NordaTor).itemView.findViewById<TextView>(R.id.faculty)
        9 -> (target as ChatRoomView).view.findViewById<ViewPager>(R.id.part_chat_stamp_layout_viewpager)
        else -> (target as MyMessageViewHolder).itemView.findViewById<ImageView>(R.id.activity_chat_room_list_message_item_my_stamp)
    }
}
