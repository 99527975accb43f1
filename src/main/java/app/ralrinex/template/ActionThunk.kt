/*
 * Wraps one of several fixed calls in a no-argument function object: invoke casts target to the
 * type that kind expects and either runs a callback or looks up and returns a value. Nothing is
 * cached, so lookups such as findViewById and the holders built below are repeated on every call.
 */
package app.ralrinex.template

import android.view.View
import android.widget.TextView
import app.db.CardQuery
import app.feed.postitem.PostTimeHolder
import app.photo.PhotoDataList
import photolist.PhotoDataListSelector
import net.dorviria.R
import net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.domain.card.Card
import net.dorviria.post.ui.viewHolders.UserSharedLinkOfRequirementItemViewHolder

// Small callbacks shared by several screens; kind selects which one runs on target.
class ActionThunk(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    /**
     * A target of the wrong type for its kind throws ClassCastException rather than returning
     * null.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as RalriNexTemplateSelectionListener).onRalriNexHelpClicked()
                Unit
            }

            1 -> {
                (target as HomeFeedHeaderViewHolder).itemView.findViewById<TextView>(R.id.following_company_count)
            }

            2 -> {
                // Wraps the person header view in a new PostTimeHolder on every call.
                PostTimeHolder((target as UserSharedLinkOfRequirementItemViewHolder).itemView.findViewById<View>(R.id.header_person_area))
            }

            3 -> {
                (target as WelrerioVirtualCardReceivedAndReturnedActivity).findViewById<View>(R.id.show_profile_button)
            }

            4 -> {
                PremiumPromoteActivity.lazyValueOf(target as PremiumPromoteActivity)
            }

            5 -> {
                // Builds a new list over the dao for profile cards on every call.
                PhotoDataList((target as PhotoDataListSelector).photoDataDao, Card.CardKind.Profile)
            }

            6 -> {
                (target as FriendCardDetailActivity).srcNotificationActionId
            }

            else -> {
                "parameter ${target as String} is null."
            }
        }
}
