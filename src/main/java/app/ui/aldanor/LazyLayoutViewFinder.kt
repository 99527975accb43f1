/*
 * Returns, when invoked, a view, a field value or a new holder read from target, with index
 * choosing both the cast and the member. Indexes 0 to 9 have branches. Any other index, negative
 * ones included, uses the else branch and casts target to OtherUnknownContentTypeViewHolder. A
 * target of the wrong type throws ClassCastException at invoke time, and each call repeats the
 * lookup.
 */
package app.ui.aldanor

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.feed.postitem.PostLinkHolder
import postdetail.MessageViewHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomView
import net.dorviria.component.chat.ui.room.viewHolders.OtherUnknownContentTypeViewHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesItemViewHolder
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyUpdatedProfilesPostItemViewHolder
import net.dorviria.post.ui.viewHolders.RecommendedFenraBexPostItemViewHolder

/** Lazily looks up the view or value selected by [index] on [target]. */
class LazyLayoutViewFinder(val target: Any, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> (target as UserListItemHolder3).itemView.findViewById<TextView>(R.id.company_name)
            1 -> (target as RecommendedFenraBexPostItemViewHolder).itemView
                .findViewById<LinearLayout>(R.id.item_list)
            // Reads MainActivity's adapter at invoke time, so the result reflects whatever the
            // field holds then.
            2 -> (target as MainActivity).adapter
            3 -> (target as PostLinkHolder).itemView.findViewById<ProgressBar>(R.id.imageLoadProgress)
            4 -> (target as CompanyDetailColleaguesItemViewHolder).itemView
                .findViewById<TextView>(R.id.title)
            // Builds a new MessageViewHolder around the message view on every call.
            5 -> MessageViewHolder(
                (target as PostDetailWeeklyUpdatedProfilesPostItemViewHolder).itemView
                    .findViewById<TextView>(R.id.message)
            )
            6 -> (target as EditCardInfoActivity).deleteButton
            // Returns a field value, not a view. For example, index 7 yields notificationActionId
            // and index 6 yields deleteButton.
            7 -> (target as EventDetailActivity).notificationActionId
            8 -> (target as MyPageListItemViewHolder.NotEntered).itemView
                .findViewById<ImageView>(R.id.help_icon)
            9 -> (target as ChatRoomView).view.findViewById<TextView>(R.id.part_chat_template_edit)
            else -> (target as OtherUnknownContentTypeViewHolder).itemView
                .findViewById<ImageView>(R.id.activity_chat_room_list_message_item_icon)
        }
    }
}
