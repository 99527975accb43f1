/*
 * Casts an untyped target according to an integer kind and returns one lazily computed result. The
 * result is a view found by id, a view passed to a holder, a property value, or Unit after a state
 * change. Each kind must be paired with a target of the type its branch casts to, and every call
 * does the work again.
 */
package app.aldanor

import android.view.View
import androidx.lifecycle.viewModelScope
import app.feed.postitem.PostCardHolder
import app.person.store.RealmExchangeDateItemStore
import kotlinx.coroutines.launch
import net.dorviria.component.companyDetail.ui.CompanyDetailTimelineHeaderMyCompanyViewHolder
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.main.ui.news.NewsActivity
import net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignViewModel
import net.dorviria.post.ui.viewHolders.UserSharedLinkOfRequirementItemViewHolder

// Lazily supplies a view or value from [target]; [kind] selects which one.
class PostActionSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Any kind outside 0 to 6 reaches the last branch, which needs a CompanyConnectionHolder; a
     * target of the wrong type for its kind throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as UserSharedLinkOfRequirementItemViewHolder).let { it.itemView.findViewById<android.view.View>(net.dorviria.R.id.reactions_area).let(::PostCardHolder) }
        // The state is set to in-progress before back is launched. The explicit Unit keeps
        // the Job from being returned.
        1 -> (target as ResignViewModel).let { model ->
            model.state.value = ResignViewModel.ResignState.RESIGN_PROGRESS
            model.viewModelScope.launch { model.back() }
            Unit
        }
        // Kind 2 clears the current entry and both lists, and yields Unit because the block ends
        // in an assignment.
        2 -> (target as RealmExchangeDateItemStore).let {
            it.current = null
            it.items = emptyList()
            it.displayedItems = emptyList()
        }
        3 -> (target as WelrerioVirtualCardReceivedAndReturnedActivity).sentCardTitle
        4 -> (target as CompanyDetailTimelineHeaderMyCompanyViewHolder).let { it.itemView.findViewById<android.widget.TextView>(net.dorviria.R.id.follow_button) }
        5 -> (target as NewsActivity).firebaseMessageKind
        // Kind 6 searches the subtree of any View; findViewById gives null when no descendant has
        // the id.
        6 -> (target as View).let { it.findViewById<android.widget.TextView>(net.dorviria.R.id.department) }
        else -> (target as app.company6.CompanyConnectionHolder).let { it.connection = null }
    }
}
