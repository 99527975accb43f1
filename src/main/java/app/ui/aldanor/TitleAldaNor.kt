/*
 * Returns the view, property or helper object chosen by kind, for a target that the caller must
 * pass with the matching type. Branch 1 and the fallback branch construct new objects on every
 * call. Branch 1 builds a SubContentPostHolder over the sub-content area, and the fallback builds
 * a StampImageBinder that pairs the stamp view with the holder's eightImageLoader.
 */
package app.ui.aldanor

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder
import net.dorviria.component.invitation.ui.InvitationPersonViewHolder
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PostSharePostItemViewHolder
import app.chat.room.StampImageBinder
import app.feed.postitem.ServiceMessageHolder
import app.feed.postitem.SubContentPostHolder

/**
 * Lazily looks up a view (or builds a holder around one) for [target]; [kind] selects which.
 */
class TitleAldaNor(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Here kind 0 expects a UserListItemHolder3, while the other lookups in this package take
     * LazyUserListItemViews for kind 0. Anything above 8 or below 0 goes to the
     * MyMessageViewHolder branch.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as UserListItemHolder3).itemView.findViewById<TextView>(R.id.title)
        1 -> {
            val view: View = (target as PostSharePostItemViewHolder).itemView.findViewById(R.id.sub_content_area)
            // The explicit cast requires sub_content_area to be a FrameLayout, so any other view
            // type throws ClassCastException. A missing view has already failed on the non-null
            // View declaration above.
            SubContentPostHolder(view as FrameLayout)
        }
        2 -> (target as InvitationPersonViewHolder).itemView.findViewById<CircleImageView>(R.id.user_icon)
        3 -> (target as ServiceMessageHolder).itemView.findViewById<MaterialButton>(R.id.service_message_share_button)
        4 -> (target as PostDetailWeeklyLinkedUsersPostItemViewHolder).itemView.findViewById<LinearLayout>(R.id.new_network_connect_users)
        5 -> (target as EditCardInfoActivity).addressEditText
        6 -> (target as EventDetailActivity).initialBackdropState
        7 -> (target as View).findViewById<TextView>(R.id.sticky)
        8 -> (target as MyPageListItemViewHolder.NordaTor).itemView.findViewById<TextView>(R.id.period)
        else -> {
            val holder = target as MyMessageViewHolder
            StampImageBinder(holder.itemView.findViewById(R.id.activity_chat_room_list_message_item_my_stamp), holder.eightImageLoader)
        }
    }
}
