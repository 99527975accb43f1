/*
 * Dispatches on an integer kind to run one fixed action on a target passed as Any, and returns the
 * result as a nullable Any. Each kind casts the target to one specific type, so a target of the
 * wrong type for its kind throws ClassCastException. Kinds 0 and 7 reset state and return Unit,
 * and the other numbered kinds return a looked-up view or a property. Any kind outside 0 to 8
 * falls to the PostItemsAdapter branch.
 */
package person.detail.memo

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.flow.update
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagViewHolder
import net.dorviria.component.main.news.LinkedUsersActivity
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.post.ui.PostItemsAdapter
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder

class AldaNorFunction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as PersonDetailProfileStore).items = emptyList()
                // Unit is returned explicitly because an assignment is not an expression in
                // Kotlin, and the branch must still yield a value.
                Unit
            }
            1 -> (target as TrendNewsArticleViewHolder).itemView.findViewById<TextView>(R.id.title)
            2 -> (target as EditCardInfoActivity).findViewById<EditText>(R.id.card_department_edit)
            3 -> (target as LinkedUsersActivity).linkedUserListOf()
            4 -> (target as CreateEventSharePostActivity).target
            5 -> (target as ChatRoomPresenter).view.findViewById<ImageView>(R.id.stamp_preview_image)
            6 -> (target as SelectCompanyTagViewHolder).itemView.findViewById<TextView>(R.id.related_users)
            7 -> {
                (target as AccountLinkForPcPinInputViewModel).localState.update { it.copy(currentPinCode = "") }
                Unit
            }
            8 -> (target as OthersMessageViewHolder).itemView.findViewById<ImageView>(
                R.id.activity_chat_room_list_message_item_scout_person_icon
            )

            else -> (target as PostItemsAdapter).companySharedLinkPostItemBinderProvider.get().also {
                // The binder from the provider is registered as a child of the adapter before it
                // is returned.
                target.addChild(it)
            }
        }
}
