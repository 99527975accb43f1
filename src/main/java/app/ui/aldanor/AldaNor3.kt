/*
 * Applies the AldaNor0 index-to-lookup scheme to eleven cases, returning views, properties,
 * holders, and two collections. Branch 3 obtains its object from a provider at invoke time. Branch
 * 6 gathers three icons into a list. Branch 8 projects a selection into its person ids.
 * UserListItemHolder2 uses branch 0 for its status text, and indices above 9 reach the
 * OthersMessageViewHolder branch.
 */
package app.ui.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.models.SelectionItemList
import app.feed.postitem.ContainerHolder
import app.feed.postitem.ServiceMessageHolder
import app.postdetail.MentionDependencies
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.common.ui.mention.MentionCandidatesActions
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.search.ui.initial.PeopleRecommendationViewHolder
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.post.ui.viewHolders.ServiceMessagePostItemViewHolder

/** Supplies the lazily created value that [index] selects from [target]. */
class AldaNor3(val target: Any?, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val target: Any? = this.target
        return when (this.index) {
            // Gives null if sticky is absent; UserListItemHolder2's statusView getter then throws
            // on its TextView cast.
            0 -> (target as UserListItemHolder2).itemView.findViewById<TextView>(R.id.sticky)
            1 -> {
                val view: View = (target as ServiceMessagePostItemViewHolder).itemView
                    .findViewById(R.id.content_area)
                // content_area must be a ViewGroup, because ServiceMessageHolder is built on the
                // group.
                val group = view as ViewGroup
                ServiceMessageHolder(group)
            }
            2 -> (target as ContainerHolder).view.findViewById<TextView>(R.id.company_tag_names_text)
            // The provider is queried only when this branch runs, and the cast throws if it
            // returns anything other than MentionCandidatesActions.
            3 -> (target as MentionDependencies).mentionCandidatesActionsProvider.get() as MentionCandidatesActions
            4 -> (target as EditCardInfoActivity).nameReadingLabelTextView
            5 -> (target as PopupDialogFragment).okButtonId
            6 -> {
                val holder: RecyclerView.ViewHolder = target as PeopleRecommendationViewHolder
                // Keeps the fixed order icon 1, 2, 3; a missing id leaves null in that slot
                // instead of shortening the list.
                listOf(
                    holder.itemView.findViewById<CircleImageView>(R.id.user_icon_1),
                    holder.itemView.findViewById<CircleImageView>(R.id.user_icon_2),
                    holder.itemView.findViewById<CircleImageView>(R.id.user_icon_3)
                )
            }
            7 -> (target as UploadProfileCardSettingsActivity).isCurrentMainCardUpdate
            // Keeps item order and duplicate ids; an empty selection yields an empty list.
            8 -> (target as SelectionItemList).map { it.personId }
            9 -> (target as EditChatRoomNameActivity).roomId
            else -> (target as OthersMessageViewHolder).itemView.findViewById<ImageView>(
                R.id.stamp_image
            )
        }
    }
}
