/*
 * Returns, each time it is invoked, one view, field value or freshly built holder taken from
 * target, with index choosing both the type target is cast to and what is read from it. A target
 * that doesn't match the chosen branch's type fails with ClassCastException only when invoke runs,
 * not at construction. Indexes 0 to 8 have their own branches, and every other value, negative
 * ones included, takes the else branch. Nothing is cached, so each call repeats the lookup.
 */
package app.ui.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.postitem.ContainerHolder
import app.feed.postitem.PostLinkHolder
import postdetail.WeeklyUpdatedProfilesHolder
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.chat.ui.room.ChatRoomView
import net.dorviria.component.chat.ui.room.viewHolders.OtherUnknownContentTypeViewHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesItemViewHolder
import net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyUpdatedProfilesPostItemViewHolder
import net.dorviria.post.ui.viewHolders.RecommendedFenraBexPostItemViewHolder

/** Lazily looks up the view or value selected by [index] on [target]. */
class LazyContainerViewFinder(val target: Any, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            // findViewById searches itemView's descendants and yields null if none has the id, and
            // that null is returned as is.
            0 -> (target as UserListItemHolder3).itemView.findViewById<TextView>(R.id.department)
            1 -> (target as RecommendedFenraBexPostItemViewHolder).itemView
                .findViewById<View>(R.id.empty_view)
            // Each call wraps the found view in a new ContainerHolder, so two calls give two
            // different holders.
            2 -> ContainerHolder(
                (target as PostLinkHolder).itemView.findViewById<View>(R.id.company_tag_layout)
            )
            3 -> (target as CompanyDetailColleaguesItemViewHolder).itemView
                .findViewById<DorviRiaView>(R.id.card_image)
            // Returns the fragment's roomId value rather than a view, so the result's type depends
            // on index.
            4 -> (target as FenraBexPositiveReactionDialogFragment).roomId
            5 -> WeeklyUpdatedProfilesHolder(
                (target as PostDetailWeeklyUpdatedProfilesPostItemViewHolder).itemView
                    .findViewById<ViewGroup>(R.id.content_area)
            )
            6 -> (target as EditCardInfoActivity).companyNameEditText
            7 -> (target as MyPageListItemViewHolder.NotEntered).itemView
                .findViewById<ConstraintLayout>(R.id.add_button)
            8 -> (target as ChatRoomView).view.findViewById<EditText>(R.id.activity_chat_room_message_text)
            else -> (target as OtherUnknownContentTypeViewHolder).itemView
                .findViewById<ImageView>(R.id.activity_chat_room_list_message_item_scout_person_icon)
        }
    }
}
