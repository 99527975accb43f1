/*
 * Returns, when invoked, a view, a field value or a new holder from target, with index selecting
 * the type target is cast to and the member read. Indexes 0 to 8 are listed, and all others,
 * negative ones included, use the else branch. A mismatched target throws ClassCastException only
 * when invoke runs, and every call repeats the lookup.
 */
package app.ui.aldanor

import android.view.View
import android.widget.TextView
import app.feed.postitem.PostTagsHolder
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.PostQuoteHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomView
import net.dorviria.component.chat.ui.room.viewHolders.OtherUnknownContentTypeViewHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesItemViewHolder
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyUpdatedProfilesPostItemViewHolder
import net.dorviria.post.ui.viewHolders.RecommendedFenraBexPostItemViewHolder

/** Lazily looks up the view or value selected by [index] on [target]. */
class LazyViewFinder(val target: Any, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            // Index 0 finds the name view, and null is returned if itemView has no view with that
            // id.
            0 -> (target as UserListItemHolder3).itemView.findViewById<TextView>(R.id.name)
            // Wraps the message_area view in a new PostQuoteHolder on each call. Index 4 does the
            // same with PostTagsHolder.
            1 -> PostQuoteHolder(
                (target as RecommendedFenraBexPostItemViewHolder).itemView
                    .findViewById<View>(R.id.message_area)
            )
            2 -> (target as PostLinkHolder).itemView.findViewById<TextView>(R.id.siteNameText)
            3 -> (target as CompanyDetailColleaguesItemViewHolder).itemView
                .findViewById<TextView>(R.id.department)
            4 -> PostTagsHolder(
                (target as PostDetailWeeklyUpdatedProfilesPostItemViewHolder).itemView
                    .findViewById<View>(R.id.header_system_area)
            )
            // Indexes 5 and 6 return fields of an activity, rotateButton and notificationKind,
            // read at the moment of the call.
            5 -> (target as EditCardInfoActivity).rotateButton
            6 -> (target as EventDetailActivity).notificationKind
            7 -> (target as MyPageListItemViewHolder.NotEntered).itemView
                .findViewById<TextView>(R.id.red_message)
            8 -> (target as ChatRoomView).view.findViewById<TextView>(R.id.part_chat_template_text)
            else -> (target as OtherUnknownContentTypeViewHolder).itemView
                .findViewById<TextView>(R.id.sender_name)
        }
    }
}
