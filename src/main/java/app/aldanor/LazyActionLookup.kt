/*
 * Each instance pairs a target with an integer kind, and invoking it casts the target to the type
 * that kind needs, then either reads a view or property from it or runs a side effect. Kinds 2 and
 * 8 change state and return Unit. The other kinds return the looked-up value, which may be null.
 * Any kind other than 0 through 9 takes the PostItemsAdapter branch. A target of the wrong type
 * for its kind is not caught at construction; the cast throws ClassCastException only when invoke
 * runs.
 */
package app.aldanor

import android.widget.TextView
import app.cards2.RoomList
import net.dorviria.R
import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealLandingPageFragment
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.post.ui.PostItemsAdapter
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder

/** Lazily resolves a view or value from [target], or runs an action on it; [kind] selects which one. */
class LazyActionLookup(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * The when is evaluated fresh on every call and nothing is cached, so calling again repeats
     * the view search or reruns the side effect.
     */
    override fun invoke(): Any? = when (kind) {
        // findViewById searches the item view's hierarchy on each call and yields null if no view
        // there has this id.
        0 -> (target as TrendNewsArticleViewHolder).itemView.findViewById<TextView>(R.id.twitter_share_count_text)
        1 -> (target as EightTeamAppealLandingPageFragment).initialPageUrl
        // Drops the held rooms, then empties the items. The let yields Unit.
        2 -> (target as RoomList).let {
            it.rooms = null
            it.items = emptyList()
        }

        3 -> (target as EditCardInfoActivity).titleEditText
        4 -> (target as SendCardVerificationMailFragment).cardId
        5 -> (target as NewsDetailEventAttendedActivity).progressBar
        6 -> (target as MemoDraftEditActivity).photoUri
        7 -> (target as CreateEventSharePostActivity).profileImage
        // Any result of retryPinInput is discarded, and the block returns Unit.
        8 -> {
            (target as AccountLinkForPcPinInputViewModel).retryPinInput()
            Unit
        }
        9 -> (target as OthersMessageViewHolder).itemView.findViewById<TextView>(R.id.date)
        else -> (target as PostItemsAdapter).run {
            companySharedLinkOfRequirementPostItemBinderProvider.get().also { addChild(it!!) }!!
        }
    }
}
