/*
 * Each call casts the target to the type the kind needs and returns a field, a found view, a new
 * holder, or Unit for the two branches that change state. Kind 4 clears an adapter's results, and
 * every kind of 6 or above sets the main-card menu to its confirm step. A mismatched target throws
 * ClassCastException when invoked.
 */
package app.ui.lambdas

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.feed.postitem.PostTimeHolder
import contactsync.RealmResultsAdapter
import kotlinx.coroutines.flow.update
import net.dorviria.R
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListActivity
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewModel
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCardUpdatePostItemViewHolder
import postdetail.LayoutHolder

// Runs one of several deferred view lookups or state updates on [target], selected by [kind].
class AldaNorFunction0(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as EvdeNoListActivity).personId
        // Creates a new PostTimeHolder on each call around the header person area view.
        1 -> PostTimeHolder(
            (target as PostDetailCardUpdatePostItemViewHolder).itemView.findViewById<View>(R.id.header_person_area),
        )
        2 -> (target as LayoutHolder).containerView.findViewById<Group>(R.id.before_address_group)
        3 -> (target as View).findViewById<TextView>(R.id.name)
        // Setting results to null drops the adapter's current data, and the branch then returns
        // Unit.
        4 -> {
            (target as RealmResultsAdapter).results = null
            Unit
        }
        // Searches only inside the name container, so an edit text with the same id elsewhere in
        // the layout is not returned.
        5 -> (target as OcrConfirmPresenter).nameContainer
            .findViewById<EditText>(R.id.part_ocr_confirm_edit_text_edit)
        else -> (target as ProfileMainCardMenuViewModel).viewStateFlow.update {
            ProfileMainCardMenuViewModel.MenuStep.SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_CONFIRM
        }
    }
}
