/*
 * Bundles several unrelated actions behind one zero-argument callable, and invoke picks one by
 * kind. The target is cast to whatever type that kind expects, so a kind paired with the wrong
 * target throws ClassCastException. PromotionRepository builds it with kind 0.
 */
package promotion

import android.widget.TextView
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import app.uploadcard.ocrresult.ValidationProperty
import net.dorviria.R
import net.dorviria.common.ui.dialogs.CareerRangePickerDialogFragment
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserSharedLinkOfRequirementPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardsChangedPostItemViewHolder
import postdetail.MessageViewHolder

// Kind 0 clears the repository cache; the other kinds look up views or values of the target.
class AldaNor(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Returns Unit after nulling cachedPromotion, so the next read of value queries Realm
            // again.
            0 -> {
                (target as PromotionRepository).cachedPromotion = null
                Unit
            }
            1 -> PostTimeHolder((target as PastCardsChangedPostItemViewHolder).itemView.findViewById(
            R.id.header_person_area))
            2 -> (target as PostCardHolder).itemView.findViewById<TextView>(R.id.share_button)
            3 -> MessageViewHolder((target as PostDetailUserSharedLinkOfRequirementPostItemViewHolder).itemView.findViewById(R.id.message))
            4 -> (target as CareerRangePickerDialogFragment).departmentAndTitleFormatter
            5 -> (target as MyPageListItemViewHolder.TaltaTia).itemView.findViewById<DorviRiaView>(R.id.card_view)
            6 -> (target as PermissionRequestFragment).requestDialogTitle
            // Kind 7 checks target as an entered company name and returns a ValidationProperty
            // rather than a view or field.
            7 -> ((target as String).let {
                when {
                    // isBlank is checked first, so input that is only whitespace gets the
                    // company-name error, not the length error.
                    it.isBlank() -> ValidationProperty.Incorrect(R.string.no_card_register_enter_profile_company_name_error)
                    // The limit includes 200: a 200-character name is Valid, while 201 characters
                    // gives the length error.
                    it.length > 200 -> ValidationProperty.Incorrect(
                        R.string.no_card_register_enter_profile_text_length_error
                    )
                    else -> ValidationProperty.Valid
                }
            })
            else -> (target as ChatRoomActivity).roomId
        }
    }
}
