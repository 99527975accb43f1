/*
 * Returns one value from the target according to nt. Most branches return child views looked up by
 * id in view holders, in a chat room view or in a plain View. Other branches build a
 * PostTimeHolder around a header area or read properties off activities. Each branch casts the
 * target first, so the caller must pair each nt with the matching target type.
 */
package app.ui.aldanor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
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
import net.dorviria.ui.profileWebView.ProfileWebViewActivity
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.ServiceMessageHolder

// Produces the value selected by [nt] from [target].
class ContentAldaNor(
    private val target: Any?,
    val nt: Int
) : () -> Any? {
    /**
     * A mismatched or null target makes the cast throw; no nt value is rejected, since anything
     * outside 0 to 10 reaches else.
     */
    override fun invoke(): Any? {
        // For instance, nt 0 reads company_name here, while the same nt and target in
        // ProfileAldaNor read name.
        when (nt) {
            0 -> {
                val src = target as UserListItemHolder3
                val dst = src.itemView.findViewById<TextView>(R.id.company_name)
                return dst
            }
            1 -> {
                val src = target as PostSharePostItemViewHolder
                // A fresh PostTimeHolder wraps header_person_area each time this runs.
                val dst = PostTimeHolder(src.itemView.findViewById<View>(R.id.header_person_area))
                return dst
            }
            2 -> {
                val src = target as InvitationPersonViewHolder
                val dst = src.itemView.findViewById<TextView>(R.id.title)
                return dst
            }
            3 -> {
                val src = target as ServiceMessageHolder
                val dst = src.itemView.findViewById<ImageView>(R.id.service_message_title_image)
                return dst
            }
            4 -> {
                val src = target as PostDetailWeeklyLinkedUsersPostItemViewHolder
                val dst = src.itemView.findViewById<TextView>(R.id.connect_new_count)
                return dst
            }
            5 -> {
                val src = target as EditCardInfoActivity
                val dst = src.reverseButton
                return dst
            }
            6 -> {
                val src = target as EventDetailActivity
                val dst = src.onAirEventId
                return dst
            }
            7 -> {
                val src = target as View
                // With a bare View target, any view whose hierarchy holds card_image will do.
                // findViewById yields null when the id is absent, and that null is returned.
                val dst = src.findViewById<DorviRiaView>(R.id.card_image)
                return dst
            }
            8 -> {
                // ProfileAldaNor's nt 8 casts to CareerSummary instead, so the same number expects
                // a different holder type.
                val src = target as MyPageListItemViewHolder.NordaTor
                val dst = src.itemView.findViewById<TextView>(R.id.school)
                return dst
            }
            9 -> {
                val src = target as ChatRoomView
                val dst = src.view.findViewById<TabLayout>(R.id.part_chat_stamp_layout_tab_layout)
                return dst
            }
            10 -> {
                val src = target as MyMessageViewHolder
                val dst = src.itemView.findViewById<ImageView>(R.id.activity_chat_room_list_message_item_my_thumbs_up_image)
                return dst
            }
            else -> {
                // The WebView of ProfileWebViewActivity is returned here, while ProfileAldaNor
                // returns the presenter from the same activity.
                val src = target as ProfileWebViewActivity
                val dst = src.webView
                return dst
            }
        }
    }
}
