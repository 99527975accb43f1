/*
 * Turns a target plus an index into one deferred lookup: invoke casts the target to the type that
 * index expects and returns a child view found by id, a property of the target, or a new holder
 * built around a found view. UserListItemHolder2 hands instances to LazyFactory.create, so the
 * lookup runs only when its lazy value is first read. A target of the wrong type for its index
 * makes the cast throw at that point, not when the supplier is built.
 */
package app.ui.aldanor

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.feed.postitem.PostTagsHolder
import app.feed.postitem.PostLinkHolder
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import net.dorviria.component.chat.ui.room.ChatRoomView
import net.dorviria.component.chat.ui.room.viewHolders.OtherUnknownContentTypeViewHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesItemViewHolder
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyViewHolder
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraActivity
import net.dorviria.post.ui.viewHolders.ServiceMessagePostItemViewHolder

/** Supplies the lazily created value that [index] selects from [target]. */
class AldaNor0(val target: Any?, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val target: Any? = this.target
        // Every index other than 0 to 9, negative ones included, falls to the else branch, so a
        // stray index is handled as an OthersMessageViewHolder target.
        return when (this.index) {
            // UserListItemHolder2 uses this branch for its card image; if card_image is missing,
            // findViewById gives null and that null is returned.
            0 -> (target as UserListItemHolder2).itemView.findViewById<DorviRiaView>(R.id.card_image)
            1 -> {
                val view: View = (target as ServiceMessagePostItemViewHolder).itemView
                    .findViewById(R.id.header_system_area)
                // Each invoke builds a new PostTagsHolder around the header area, so repeated
                // calls do not share one holder.
                PostTagsHolder(view)
            }
            2 -> (target as PostLinkHolder).view.findViewById<TextView>(R.id.description)
            3 -> (target as CompanyDetailColleaguesItemViewHolder).itemView.findViewById<TextView>(
                R.id.sticky
            )
            // The result comes entirely from CameraActivity.lazyValueOf.
            4 -> CameraActivity.lazyValueOf(target as CameraActivity)
            5 -> (target as UpdatedCompanyViewHolder).itemView.findViewById<TextView>(
                R.id.name
            )
            6 -> (target as EditCardInfoActivity).frontCardImageView
            7 -> (target as View).findViewById<TextView>(R.id.sticky)
            8 -> (target as SelectChatMemberActivity).roomId
            9 -> (target as ChatRoomView).view.findViewById<View>(R.id.activity_chat_room_stamp_layout)
            else -> (target as OtherUnknownContentTypeViewHolder).itemView.findViewById<LinearLayout>(
                R.id.read_person_area
            )
        }
    }
}
