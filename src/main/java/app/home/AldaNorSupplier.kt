/*
 * Produces a value from target on demand, with caseIndex choosing the branch. Each branch casts
 * target to the type it reads, so a mismatched pair throws ClassCastException when invoked.
 */
package app.home

import android.view.View
import android.widget.TextView
import app.cards2.RoomEntityList
import app.feed.postitem.CompanyHeaderHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.room.StampListFragment
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForPcFragment
import net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder

// caseIndex に応じて target から値を生成する遅延初期化用の関数
class AldaNorSupplier(val target: Any, val caseIndex: Int) : () -> Any? {
    /**
     * Indices 0 to 5 each select one branch, and any other value, negatives included, falls to the
     * AccountLinkForPcFragment branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (target as HomeFeedHeaderViewHolder).itemView.findViewById<TextView>(R.id.following_count_separator)
        // A new CompanyHeaderHolder wraps the comment_item_area view on every call.
        1 -> CompanyHeaderHolder((target as UserPostItemViewHolder).itemView.findViewById<View>(R.id.comment_item_area))
        2 -> PremiumPromoteActivity.lazyValueOf(target as PremiumPromoteActivity)
        // This case runs for its side effect: it clears label and returns Unit rather than a
        // value.
        3 -> {
            (target as RoomEntityList).label = null
            Unit
        }
        4 -> (target as FriendCardDetailActivity).personId
        5 -> StampListFragment.readStampPackageId(target as StampListFragment)
        else -> (target as AccountLinkForPcFragment).defaultViewModelCreationExtras
    }
}
