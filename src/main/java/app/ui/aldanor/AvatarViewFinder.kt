package app.ui.aldanor

import android.widget.ImageView
import net.dorviria.R
import net.dorviria.component.chat.ui.room.viewHolders.OtherUnknownContentTypeViewHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesItemViewHolder
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyViewHolder

/** Lazily looks up the icon that [kind] selects on [target]: kinds 3, 5 and 10 are the ones its callers pass. */
class AvatarViewFinder(val target: Any, val kind: Int) : () -> ImageView {
    override fun invoke(): ImageView = when (kind) {
        3 -> (target as CompanyDetailColleaguesItemViewHolder).itemView.findViewById(R.id.user_icon)
        5 -> (target as UpdatedCompanyViewHolder).itemView.findViewById(R.id.user_icon)
        else -> (target as OtherUnknownContentTypeViewHolder).itemView
            .findViewById(R.id.activity_chat_room_list_message_item_icon)
    }
}
