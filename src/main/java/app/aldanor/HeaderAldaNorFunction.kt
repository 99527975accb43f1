/*
 * Runs one of six lookups chosen by caseIndex against a receiver typed Any?, returning views found
 * by id, holders built around header areas, or activity properties. Each branch casts the receiver
 * to its own type, so a receiver that does not match the index throws. Any index outside 0 through
 * 4 takes the else branch as a SendAuthenticationCodeActivity.
 */
package app.aldanor

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.makeramen.roundedimageview.RoundedImageView
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCurrentSubCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompetitorAndJoinedNewsViewHolder
import postdetail.CardViewProvider
import app.feed.postitem.PostContentHolder
import app.feed.postitem.PostTagsHolder
import app.feed.postitem.PostTimeHolder

// Each lookup function is constructed with the receiver object and a caseIndex describing
// which lookup to run; invoke() always takes no inputs.
class HeaderAldaNorFunction(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(caseIndex) {
            0 -> PostTagsHolder((receiver as CompetitorAndJoinedNewsViewHolder).itemView.findViewById<View>(net.dorviria.R.id.header_system_area))
            // The non-null assertion throws when containerLayout is null, so this branch needs
            // that layout set before invoke. If event_part is not under the layout, findViewById's
            // null is returned instead.
            1 -> (receiver as PostContentHolder).containerLayout!!.findViewById<ConstraintLayout>(net.dorviria.R.id.event_part)
            2 -> (receiver as PostDetailActivity).postId
            // CardAldaNorFunction case 3 also wraps header_person_area in a PostTimeHolder, but it
            // starts from a different view holder type.
            3 -> PostTimeHolder((receiver as PostDetailCurrentSubCardAddPostItemViewHolder).itemView.findViewById<View>(net.dorviria.R.id.header_person_area))
            4 -> (receiver as CardViewProvider).container.findViewById<RoundedImageView>(net.dorviria.R.id.card_image)
            // Default case (caseIndex == 5): the receiver is a SendAuthenticationCodeActivity.
            else -> (receiver as SendAuthenticationCodeActivity).codeType
        }
    }
}
