/*
 * Produces a value from target on demand, with caseIndex choosing the branch. Each branch casts
 * target to the type it reads, so a mismatched pair throws ClassCastException.
 */
package app.home

import android.view.View
import app.photo.PhotoDataList
import photolist.PhotoDataListSelector
import app.feed.postitem.PostQuoteHolder
import net.dorviria.R
import net.dorviria.component.label.ui.LabellingPeopleSelectActivity
import net.dorviria.component.main.ui.main.home.HomeFragment
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.domain.card.Card
import net.dorviria.domain.post.PostId
import net.dorviria.post.ui.viewHolders.UserSharedLinkOfRequirementItemViewHolder

// caseIndex に応じて target から値を生成する遅延初期化用の関数
class RoutedSupplier(val target: Any, val caseIndex: Int) : () -> Any? {
    /**
     * Indices 0 to 4 map to named branches, and every other index reads srcNotificationKind from a
     * FriendCardDetailActivity.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // requireArguments throws if the fragment has no arguments, and getParcelable yields null
        // when the pick-up post ID key is absent.
        0 -> (target as HomeFragment).requireArguments().getParcelable<PostId>(HomeFragment.ARG_PICK_UP_POST_ID)
        1 -> PostQuoteHolder((target as UserSharedLinkOfRequirementItemViewHolder).itemView.findViewById<View>(R.id.message_area))
        2 -> (target as WelrerioVirtualCardReceivedAndReturnedActivity).welrerioVirtualCard
        3 -> (target as LabellingPeopleSelectActivity).labelId
        // Builds a new PhotoDataList from the selector's photoDataDao on every call, fixed to the
        // Friend card kind.
        4 -> (target as PhotoDataListSelector).let { selector ->
            PhotoDataList(selector.photoDataDao, Card.CardKind.Friend)
        }
        else -> (target as FriendCardDetailActivity).srcNotificationKind
    }
}
