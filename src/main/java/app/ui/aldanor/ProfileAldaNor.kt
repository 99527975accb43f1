/*
 * Returns, by nt, one value taken from the target. Most branches return child views looked up by
 * id in holders, in a chat room view or in a plain View. Other branches build a TitleTextHolder
 * around sub_message or read properties of activities. Each branch casts the target before reading
 * it, so a target of another type throws ClassCastException. Nothing is cached here, so repeated
 * calls repeat the lookup and build a new TitleTextHolder each time.
 */
package app.ui.aldanor

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.feed.postitem.PostCardHolder
import app.feed.postitem.TitleTextHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomView
import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.component.invitation.ui.InvitationPersonViewHolder
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PostSharePostItemViewHolder
import net.dorviria.ui.profileWebView.ProfileWebViewActivity

// Produces the value selected by [nt] from [target].
class ProfileAldaNor(
    private val target: Any?,
    val nt: Int
) : () -> Any? {
    /**
     * Any nt other than 0 to 10, negatives included, reaches else; a null target fails every
     * branch's cast.
     */
    override fun invoke(): Any? {
        // The numbering is separate from ContentAldaNor, even where the target types match.
        when (nt) {
            0 -> {
                // This is the same id that UserListViewHolder looks up for nameView.
                val src = target as UserListItemHolder3
                val dst = src.itemView.findViewById<TextView>(R.id.name)
                return dst
            }
            1 -> {
                val src = target as PostSharePostItemViewHolder
                val dst = TitleTextHolder(src.itemView.findViewById<TextView>(R.id.sub_message))
                return dst
            }
            2 -> {
                val src = target as InvitationPersonViewHolder
                val dst = src.itemView.findViewById<TextView>(R.id.department)
                return dst
            }
            3 -> {
                val src = target as PostCardHolder
                val dst = src.itemView.findViewById<View>(R.id.border_bottom)
                return dst
            }
            4 -> {
                val src = target as CompanyDetailActivity
                val dst = src.followCompanyReason
                return dst
            }
            5 -> {
                val src = target as PostDetailWeeklyLinkedUsersPostItemViewHolder
                val dst = src.itemView.findViewById<TextView>(R.id.new_linked_user_title)
                return dst
            }
            6 -> {
                val src = target as EditCardInfoActivity
                val dst = src.phoneNumberEditText
                return dst
            }
            7 -> {
                val src = target as View
                // With a bare View target, the lookup covers that view's whole hierarchy; if no
                // title is there, the null is returned.
                val dst = src.findViewById<TextView>(R.id.title)
                return dst
            }
            8 -> {
                // ContentAldaNor's nt 8 casts to the NordaTor holder instead, so the same number
                // expects a different MyPageListItemViewHolder type.
                val src = target as MyPageListItemViewHolder.CareerSummary
                val dst = src.itemView.findViewById<TextView>(R.id.read_more)
                return dst
            }
            9 -> {
                val src = target as ChatRoomView
                val dst = src.view.findViewById<ImageView>(R.id.activity_chat_room_template_icon)
                return dst
            }
            10 -> {
                val src = target as MyMessageViewHolder
                val dst = src.itemView.findViewById<LinearLayout>(R.id.read_person_area)
                return dst
            }
            else -> {
                val src = target as ProfileWebViewActivity
                // Returns the activity's presenter, while ContentAldaNor's else returns its
                // webView.
                val dst = src.presenter
                return dst
            }
        }
    }
}
