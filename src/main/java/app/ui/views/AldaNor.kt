/*
 * Hands out views and dependencies from an owner object through a single Function0, so each one
 * can be passed to lazy() and resolved on first access. The integer selector is fixed at
 * construction and picks a branch. That branch casts the owner to the one type it expects, then
 * either looks up a view by id or reads a provider from it. PostPublicityViewHolder, for example,
 * builds AldaNor(this, 0) to get its linked-publicity button.
 */
package app.ui.views

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostContentHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectFragment
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCurrentSubCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompetitorAndJoinedNewsViewHolder
import postdetail.CardViewProvider

// Resolves a view or dependency of the owner; the selector picks which one.
class AldaNor(
    private val owner: Any,
    private val selector: Int,
) : Function0<Any?> {
    /**
     * The result is typed Any?, so callers must cast it back. A selector paired with an owner of
     * another type throws ClassCastException on that branch's cast.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val postPublicityLinkedButton: TextView = (owner as PostPublicityViewHolder).view
                    .findViewById<TextView>(net.dorviria.R.id.post_publicity_linked_button)

                return postPublicityLinkedButton
            }

            1 -> {
                // Branches 1 and 2 search inside the view held by the owner's reactionView or
                // contentLayout value, not inside the owner's root view.
                val itemList: LinearLayout = (owner as CompetitorAndJoinedNewsViewHolder).reactionView
                    .value
                    .findViewById<LinearLayout>(net.dorviria.R.id.item_list)

                return itemList
            }

            2 -> {
                val participantListView: RecyclerView = (owner as PostContentHolder).contentLayout
                    .value
                    .findViewById<RecyclerView>(net.dorviria.R.id.participant_list)

                return participantListView
            }

            3 -> {
                val reactionsArea: View = (owner as PostDetailCurrentSubCardAddPostItemViewHolder).itemView
                    .findViewById<View>(net.dorviria.R.id.reactions_area)

                // Only this branch wraps its result: the reactions area view comes back as a
                // PostCardHolder rather than as a bare view.
                return PostCardHolder(reactionsArea)
            }

            4 -> {
                val careerRange: TextView = (owner as CardViewProvider).container
                    .findViewById<TextView>(net.dorviria.R.id.career_range)

                return careerRange
            }

            5 -> {
                val viewModelFactoryOf =
                    (owner as MemoTypeSelectFragment).viewModelProvider

                return viewModelFactoryOf
            }

            6 -> {
                // Here the owner is itself the View that is searched.
                val swipeReveal: SwipeRevealLayout = (owner as View)
                    .findViewById<SwipeRevealLayout>(net.dorviria.R.id.swipe_reveal_layout)

                return swipeReveal
            }

            else -> {
                // Every selector other than 0 to 6 ends up here, so a wrong selector fails on this
                // cast.
                val viewModelFactoryOf = (owner as CreateRalriNexActivity)
                    .resolveViewModelFactory()

                return viewModelFactoryOf
            }
        }
    }
}
