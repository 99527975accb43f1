/*
 * Continues the AldaNor0 pattern over branches 0 to 10 plus else. The branches return views,
 * properties, provider results, and a new PostTimeHolder. Branch 8 differs from the rest because
 * it calls a navigation action instead of only reading state. UserListItemHolder2 takes its
 * subtitle from branch 0.
 */
package app.ui.aldanor

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.SubContentImageHolder
import app.postdetail.MentionDependencies
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.companyDetail.ui.hiring.RelatedEmployeesViewHolder
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.search.ui.initial.PeopleRecommendationViewHolder
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment
import net.dorviria.post.ui.viewHolders.SharedLinkPostItemViewHolder

/** Supplies the lazily created value that [index] selects from [target]. */
class AldaNor4(val target: Any?, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val target: Any? = this.target
        return when (this.index) {
            // A missing alert view returns null, which UserListItemHolder2's subtitleView cast
            // turns into an exception.
            0 -> (target as UserListItemHolder2).itemView.findViewById<TextView>(R.id.alert)
            1 -> {
                val view: View = (target as SharedLinkPostItemViewHolder).itemView
                    .findViewById(R.id.header_person_area)
                PostTimeHolder(view)
            }
            2 -> (target as SubContentImageHolder).view.findViewById<ProgressBar>(R.id.image_loading_progress)
            // As with the mention actions in AldaNor3, the adapter is fetched from its provider
            // only when this runs, and a different type fails the cast.
            3 -> (target as MentionDependencies).mentionCandidatesAdapterProvider.get() as MentionCandidatesAdapter
            4 -> (target as RelatedEmployeesViewHolder).itemView.findViewById<CircleImageView>(
                R.id.user_icon
            )
            5 -> (target as EditCardInfoActivity).nameEditText
            6 -> (target as PopupDialogFragment).cancelButtonId
            7 -> (target as PeopleRecommendationViewHolder).itemView.findViewById<TextView>(
                R.id.people_count_text
            )
            // This branch has an effect: every invoke calls back() and returns its result, so
            // invoking twice navigates back twice.
            8 -> (target as UploadProfileCardSettingsFirstFragment).actionBarNavigationAction.back()
            // Looks up the message field under the presenter's root view, which must already be
            // inflated when the value is first read.
            9 -> (target as ChatRoomPresenter).rootView.findViewById<EditText>(R.id.activity_chat_room_message_text)
            10 -> (target as EditChatRoomNameActivity).chatRoomStore
            else -> (target as OthersMessageViewHolder).itemView.findViewById<ConstraintLayout>(
                R.id.hiring_requirement_loaded_view
            )
        }
    }
}
