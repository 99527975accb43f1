package app.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserSharedLinkOfRequirementPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardsChangedPostItemViewHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.PostQuoteHolder
import app.uploadcard.ocrresult.ValidationProperty

// Each lookup function is constructed with the receiver object and a caseIndex describing
// which lookup to run; invoke() always takes no inputs.
class MessageAldaNorFunction(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Results are of mixed types: views, holders, activity values and a ValidationProperty. The
        // caller must know which type its index yields.
        return when(caseIndex) {
            0 -> PostQuoteHolder((receiver as PastCardsChangedPostItemViewHolder).itemView.findViewById<View>(net.dorviria.R.id.message_area))
            1 -> (receiver as PostCardHolder).view.findViewById<TextView>(net.dorviria.R.id.like_person_message)
            2 -> (receiver as FenraBexActivity).publishedUrl
            3 -> PostLinkHolder((receiver as PostDetailUserSharedLinkOfRequirementPostItemViewHolder).itemView.findViewById<ViewGroup>(net.dorviria.R.id.content_area))
            4 -> (receiver as MyPageListItemViewHolder.CareerSummary).itemView.findViewById<ImageView>(net.dorviria.R.id.edit_button)
            5 -> (receiver as PermissionRequestFragment).requestDialogMessage
            // Validates the company name length.
            6 -> {
                // A null or non-String receiver throws here instead of producing a
                // ValidationProperty.
                val companyName = receiver as String
                if (companyName.length > 200) ValidationProperty.Incorrect(net.dorviria.R.string.no_card_register_enter_profile_text_length_error) else ValidationProperty.Valid
            }
            // Default case (caseIndex == 7): the receiver is a ChatRoomActivity.
            else -> (receiver as ChatRoomActivity).messageText
        }
    }
}
