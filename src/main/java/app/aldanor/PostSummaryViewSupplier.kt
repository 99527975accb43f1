/*
 * Fetches, by kind, one view from a target of the type that kind casts to. Kind 2 passes the
 * reactions area to PostCardHolder, and kind 3 gives the title Group. Each call repeats the
 * lookup.
 */
package app.aldanor

import app.feed.postitem.PostCardHolder
import postdetail.CareerInfoSource
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPostSharePostItemViewHolder
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity
import net.dorviria.post.ui.viewHolders.FenraBexPostItemViewHolder
import java.util.ArrayList

// Lazily supplies a view or value from [target]; [kind] selects which one.
class PostSummaryViewSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * No branch handles 4, so kind 4 and all kinds outside 0 to 6 go to else and need a
     * ProfileCardDetailViewHolder.CareerSummary target.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as FenraBexPostItemViewHolder).let { it.itemView.findViewById<android.widget.TextView>(net.dorviria.R.id.company_name) }
        1 -> (target as app.feed.postitem.PostQuoteHolder).let { it.rootView.findViewById<android.widget.TextView>(net.dorviria.R.id.message_more) }
        2 -> (target as PostDetailPostSharePostItemViewHolder).let { it.itemView.findViewById<android.view.View>(net.dorviria.R.id.reactions_area).let(::PostCardHolder) }
        3 -> (target as CareerInfoSource).let { it.container.findViewById<androidx.constraintlayout.widget.Group>(net.dorviria.R.id.title_group) }
        // Kind 5 searches the activity's content, so it gives null when the selected count view is
        // not in the set layout.
        5 -> (target as NoticeFriendsSelectActivity).findViewById<android.widget.TextView>(net.dorviria.R.id.selectedCount)
        6 -> (target as net.dorviria.component.createPost.ui.CreatePostUrlEditView).let { it.view.findViewById<android.view.View>(net.dorviria.R.id.hiring_post_help_button) }
        else -> (target as ProfileCardDetailViewHolder.CareerSummary).let { it.itemView.findViewById<android.widget.TextView>(net.dorviria.R.id.career_summary) }
    }
}
