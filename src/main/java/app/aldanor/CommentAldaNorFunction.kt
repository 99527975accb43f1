/*
 * Runs one of ten lookups chosen by caseIndex: finding views by id, wrapping item-view children in
 * holders, reading activity and fragment properties, counting a list and validating a mail address
 * string. The receiver is cast in each branch, so its runtime type must match the chosen index.
 * Any index other than 0 through 8, including negative ones, reaches the else branch and is
 * treated as a ChatRoomActivity. Results come back as Any?: case 4 returns a boxed Int and case 8
 * a ValidationProperty.
 */
package app.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.personDetail.ui.person.PersonDetailActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserSharedLinkOfRequirementPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardsChangedPostItemViewHolder
import app.feed.postitem.PastCardsChangedHolder
import app.feed.postitem.PostCardHolder
import app.uploadcard.ocrresult.ValidationProperty
import app.settings.MailAddressValidator

// Each lookup function is constructed with the receiver object and a caseIndex describing
// which lookup to run; invoke() always takes no inputs.
class CommentAldaNorFunction(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(caseIndex) {
            0 -> PastCardsChangedHolder((receiver as PastCardsChangedPostItemViewHolder).itemView.findViewById<ViewGroup>(net.dorviria.R.id.content_area))
            1 -> (receiver as PostCardHolder).view.findViewById<TextView>(net.dorviria.R.id.comment_message)
            2 -> (receiver as FenraBexActivity).fenraBexDetailFooterType
            3 -> PostCardHolder((receiver as PostDetailUserSharedLinkOfRequirementPostItemViewHolder).itemView.findViewById<View>(net.dorviria.R.id.reactions_area))
            // The star projection means the cast checks only that the receiver is a List, so a
            // list of any element type is counted.
            4 -> (receiver as List<*>).size
            5 -> (receiver as MyPageListItemViewHolder.CareerSummary).itemView.findViewById<TextView>(net.dorviria.R.id.career_summary)
            // The factory comes from a function reached through the PersonDetailActivity type,
            // which takes the activity as its argument instead of reading a property on it.
            6 -> PersonDetailActivity.provideViewModelFactory(receiver as PersonDetailActivity)
            7 -> (receiver as PermissionRequestFragment).deniedDialogTitle
            // Validates the mail address: empty, then format, then length.
            8 -> {
                // A null or non-String receiver fails this cast before any validation check runs.
                val mailAddress = receiver as String
                // The first matching test wins, so an empty string gets the empty-address error
                // and never the format error. Length is only checked for strings the pattern
                // accepts, so a 250-character string the pattern rejects reports the format error,
                // while one it accepts reports the length error.
                when {
                    mailAddress.length == 0 -> ValidationProperty.Incorrect(net.dorviria.R.string.no_card_register_enter_profile_company_email_error_empty)
                    !MailAddressValidator.emailPattern.matcher(mailAddress).matches() -> ValidationProperty.Incorrect(net.dorviria.R.string.no_card_register_enter_profile_company_email_error_format)
                    // The limit is strictly more than 200 characters: a length of 200 passes and a
                    // length of 201 fails.
                    mailAddress.length > 200 -> ValidationProperty.Incorrect(net.dorviria.R.string.no_card_register_enter_profile_text_length_error)
                    else -> ValidationProperty.Valid
                }
            }
            // Default case (caseIndex == 9): the receiver is a ChatRoomActivity.
            else -> (receiver as ChatRoomActivity).roomId
        }
    }
}
