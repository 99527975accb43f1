/*
 * Reads one value from target, chosen by kind: a header count view, a reactions-area holder, a
 * person id, a country code, or the result of readStampPackageStore. Any other kind clears the
 * dialog type of an entry-option view model.
 */
package app.home

import android.view.View
import android.widget.TextView
import app.countrycode.CountryCodeProvider
import app.feed.postitem.PostCardHolder
import kotlinx.coroutines.flow.update
import net.dorviria.R
import net.dorviria.component.chat.ui.room.StampListFragment
import net.dorviria.component.event.entryOption.EntryOptionAuthorizationViewModel
import net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder

/**
 * The branch decides both target's type and the result. The default branch only changes state and
 * returns Unit.
 */
class ViewAndStateFunction(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // There is no branch for kind 2, so it goes to the default branch and expects an
        // EntryOptionAuthorizationViewModel.
        return when (kind) {
            0 -> (target as HomeFeedHeaderViewHolder).itemView.findViewById<TextView>(R.id.following_person_count)
            1 -> {
                val view = (target as UserPostItemViewHolder).itemView.findViewById<View>(R.id.reactions_area)
                // A new PostCardHolder is built on each call around the reactions area.
                PostCardHolder(view)
            }
            3 -> (target as FriendCardDetailActivity).personId
            4 -> (target as CountryCodeProvider).value
            5 -> StampListFragment.readStampPackageStore(target as StampListFragment)
            else -> {
                (target as EntryOptionAuthorizationViewModel).dialogState.update { it.copy(dialogType = null) }
                Unit
            }
        }
    }
}
