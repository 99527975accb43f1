/*
 * Runs one of nine unrelated actions chosen by kind, each casting owner to the type its branch
 * needs, so a mismatched owner throws ClassCastException. Most branches look up a child view by
 * resource id and either return it or wrap it in a holder, while kind 0 starts a submit and kind 3
 * clears a cached value. Every kind outside 0 to 7, negatives included, lands in the else branch.
 */
package app.personDetail.ralriNex

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.cardscan.photo.FenbeRaListModel as PostItemList2
import app.feed.postitem.PostButtonsHolder as LazyViewHolder
import app.feed.postitem.PostTimeHolder
import app.premium.PurchaseOrigin
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostUrlEditView
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder
import postdetail.MessageViewHolder

class RalriNexActionLambda(
    private val owner: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Launches submit in the view model's scope and returns Unit at once, so the caller never
        // sees the submission's outcome; the coroutine is cancelled along with that scope.
        0 -> (owner as ContextHolder).target.let { it as EditRalriNexViewModel }.let { viewModel -> viewModel.viewModelScope.launch { viewModel.submit() }; Unit }
        1 -> (owner as EventPostItemViewHolder).itemView.findViewById<View>(R.id.header_person_area).let { PostTimeHolder(it) }
        2 -> (owner as PostTimeHolder).rootView.findViewById<TextView>(R.id.name)
        // The assignment itself is the branch's result, so this kind yields Unit.
        3 -> (owner as PostItemList2).let { it.cachedResults = null }
        4 -> (owner as PurchaseOrigin).isTicketOrCompany
        // The found view must be a TextView or the second cast throws before MessageViewHolder is
        // built.
        5 -> (owner as PostDetailPastCardAddPostItemViewHolder).itemView.findViewById<View>(R.id.message).let { it as TextView }.let { MessageViewHolder(it) }
        6 -> (owner as LazyViewHolder).buttonsLayout.value.findViewById<MaterialButton>(R.id.link_to_nikkei_button)
        // Here owner is the view itself rather than a holder, and the menu button is searched
        // beneath it.
        7 -> (owner as View).findViewById<ImageView>(R.id.menu_button)
        else -> (owner as CreatePostUrlEditView).view.findViewById<EditText>(R.id.edit_text)
    }
}
