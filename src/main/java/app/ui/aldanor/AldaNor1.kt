/*
 * Uses the same index-to-lookup scheme as AldaNor0, with a different set of targets and ids, in
 * branches 0 to 12 plus else. Most branches read a child view or a property. Branch 1 builds a
 * PostQuoteHolder. Branch 4 instead runs a callback passed in as the target. As elsewhere, the
 * index alone decides which cast applies, so the caller must pair each index with a target of the
 * matching type.
 */
package app.ui.aldanor

import android.view.View
import android.widget.TextView
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.PostQuoteHolder
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesItemViewHolder
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyViewHolder
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.search.ui.initial.PeopleRecommendationViewHolder
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.post.ui.viewHolders.ServiceMessagePostItemViewHolder

/** Supplies the lazily created value that [index] selects from [target]. */
class AldaNor1(val target: Any?, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val target: Any? = this.target
        // Indices above 12, or below 0, all reach the ChatRoomPresenter branch.
        return when (this.index) {
            // This is the branch UserListItemHolder2 uses for its user icon; a missing user_icon
            // gives null, which makes that holder's CircleImageView cast throw.
            0 -> (target as UserListItemHolder2).itemView.findViewById<CircleImageView>(R.id.user_icon)
            1 -> {
                val view: View = (target as ServiceMessagePostItemViewHolder).itemView
                    .findViewById(R.id.message_area)
                PostQuoteHolder(view)
            }
            2 -> (target as PostLinkHolder).view.findViewById<TextView>(R.id.description_button)
            3 -> (target as CompanyDetailColleaguesItemViewHolder).itemView.findViewById<TextView>(
                R.id.alert
            )
            // Here the target is the callback itself; a null target skips the call, and whatever
            // the callback returns is dropped, so this branch always yields Unit.
            4 -> {
                // Runs the wrapped callback, if any, and yields Unit
                val function = target as (() -> Any?)?
                function?.invoke()
                Unit
            }
            5 -> (target as FenraBexRelatedEmployeesActivity).requirementId
            6 -> (target as UpdatedCompanyViewHolder).itemView.findViewById<TextView>(
                R.id.message
            )
            7 -> (target as EditCardInfoActivity).backCardImageView
            // Returns the fragment's stored layout id as an Int, unlike the view-returning
            // branches.
            8 -> (target as PopupDialogFragment).layoutResId
            9 -> (target as View).findViewById<TextView>(R.id.alert)
            10 -> (target as PeopleRecommendationViewHolder).itemView.findViewById<TextView>(
                R.id.skill_name
            )
            11 -> (target as UploadProfileCardSettingsActivity).cameraResult
            // Reads mode at invoke time, so the value reflects the activity's state when the lazy
            // value is first read.
            12 -> (target as SelectChatMemberActivity).mode
            else -> (target as ChatRoomPresenter).rootView.findViewById<TextView>(R.id.activity_chat_room_send_button)
        }
    }
}
