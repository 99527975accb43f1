/*
 * Picks, by kind, one lazily run lookup or action on an untyped target. It can find views by id
 * and pass them to holders, inflate post layouts through AppUiUtils, call a fragment's logging
 * method, run a supplied callback, or read a property.
 */
package app.aldanor

import android.view.ViewGroup
import app.cardimage.AppUiUtils
import app.feed.postitem.PostTagsHolder
import postdetail.ChangedPastCardsHolder
import postdetail.MessageViewHolder
import net.dorviria.component.cytatia.CompleteCaldaTiaDialogFragment
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailRecommendedFenraBexPostItemViewHolder
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity
import net.dorviria.post.ui.viewHolders.LinkedCompanyNewsViewHolder

// Lazily supplies a view or value from [target]; [kind] selects which one.
class PostExpandViewSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Every kind without its own branch, 6 included, needs a
     * ProfileCardDetailViewHolder.CareerSummary target, or the cast throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as LinkedCompanyNewsViewHolder).let { it.itemView.findViewById<android.view.View>(net.dorviria.R.id.header_system_area).let(::PostTagsHolder) }
        // Kinds 1 and 4 call inflateView on every invoke, so the inflated layout is not reused
        // between calls.
        1 -> (target as ViewGroup).let { AppUiUtils.inflateView(it, net.dorviria.R.layout.post_item_nikkei_after_link_content, true) }
        2 -> (target as PostDetailRecommendedFenraBexPostItemViewHolder).let { it.itemView.findViewById<android.view.View>(net.dorviria.R.id.message).let { it as android.widget.TextView }.let(::MessageViewHolder) }
        3 -> (target as CompleteCaldaTiaDialogFragment).let(CompleteCaldaTiaDialogFragment::logCardImageAction)
        4 -> (target as ChangedPastCardsHolder).let { AppUiUtils.inflateView(it.rootView, net.dorviria.R.layout.post_detail_content_past_cards_changed, true) }
        // Kind 5 checks only that the target is a function, not its return type; the callback runs
        // for its effect and Unit is returned.
        5 -> {
            (target as () -> Unit).invoke()
            Unit
        }
        7 -> (target as NoticeFriendsSelectActivity).filterMode
        8 -> (target as net.dorviria.component.createPost.ui.CreatePostUrlEditView).let { it.view.findViewById<android.view.View>(net.dorviria.R.id.ogp_load_progress) }
        else -> (target as ProfileCardDetailViewHolder.CareerSummary).let { it.itemView.findViewById<android.widget.TextView>(net.dorviria.R.id.career_summary_expanded) }
    }
}
