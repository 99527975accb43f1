/*
 * Applies the AldaNor0 pattern to branches 0 to 7 plus else, mostly finding typed child views or
 * reading properties. Branch 1 wraps a found TextView in a TitleTextHolder. Branch 0 targets
 * UserListViewHolder rather than UserListItemHolder2, so that holder needs its own index mapping.
 */
package app.ui.aldanor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.postitem.SubContentImageHolder
import app.feed.postitem.TitleTextHolder
import net.dorviria.R
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.common.ui.views.RoundedConstraintLayout
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.companyDetail.ui.hiring.RelatedEmployeesViewHolder
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.post.ui.viewHolders.SharedLinkPostItemViewHolder

/** Supplies the lazily created value that [index] selects from [target]. */
class AldaNor5(val target: Any?, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val target: Any? = this.target
        // Any index outside 0 to 7 is treated as an OthersMessageViewHolder target.
        return when (this.index) {
            0 -> (target as UserListViewHolder).itemView.findViewById<TextView>(R.id.name)
            1 -> {
                val view: View = (target as SharedLinkPostItemViewHolder).itemView
                    .findViewById(R.id.sub_message)
                // sub_message must be a TextView; any other type, or a null result, fails here.
                val textView = view as TextView
                TitleTextHolder(textView)
            }
            // As with index 2 in AldaNor4, the target is the holder and the search runs inside
            // its view.
            2 -> (target as SubContentImageHolder).view.findViewById<ImageView>(R.id.sub_content_image)
            3 -> (target as RelatedEmployeesViewHolder).itemView.findViewById<TextView>(
                R.id.name
            )
            4 -> (target as EditCardInfoActivity).nameReadingEditText
            // Returns backgroundId as stored, with no check of its value.
            5 -> (target as PopupDialogFragment).backgroundId
            6 -> (target as ChatRoomPresenter).rootView.findViewById<RecyclerView>(R.id.activity_chat_room_list)
            7 -> (target as EditChatRoomNameActivity).editText
            else -> (target as OthersMessageViewHolder).itemView.findViewById<RoundedConstraintLayout>(
                R.id.hiring_requirement_loading_view
            )
        }
    }
}
