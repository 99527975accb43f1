/*
 * Looks up, by kind, one view from a target of the type that kind casts to, and for kind 2 passes
 * the message TextView to MessageViewHolder. Kind 3 returns a ConstraintLayout Group, which ties
 * the visibility of its referenced views together.
 */
package app.aldanor

import postdetail.CareerInfoSource
import postdetail.MessageViewHolder
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPostSharePostItemViewHolder
import net.dorviria.post.ui.viewHolders.FenraBexPostItemViewHolder

// Lazily supplies a view or value from [target]; [kind] selects which one.
class PostMetaViewSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Kinds outside 0 to 4 go to else and need a ProfileCardDetailViewHolder.CareerSectionReadMore
     * target.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as FenraBexPostItemViewHolder).let { it.itemView.findViewById<android.widget.TextView>(net.dorviria.R.id.hiring_requirement_title) }
        1 -> (target as app.feed.postitem.PostTagsHolder).let { it.rootView.findViewById<com.github.curioustechizen.ago.RelativeTimeTextView>(net.dorviria.R.id.posted_at) }
        // A message view that is not a TextView, or is missing, fails at the cast before
        // MessageViewHolder gets it.
        2 -> (target as PostDetailPostSharePostItemViewHolder).let { it.itemView.findViewById<android.view.View>(net.dorviria.R.id.message).let { it as android.widget.TextView }.let(::MessageViewHolder) }
        3 -> (target as CareerInfoSource).let { it.container.findViewById<androidx.constraintlayout.widget.Group>(net.dorviria.R.id.company_name_group) }
        4 -> (target as net.dorviria.component.createPost.ui.CreatePostUrlEditView).let { it.view.findViewById<android.widget.TextView>(net.dorviria.R.id.ogp_site_name) }
        else -> (target as ProfileCardDetailViewHolder.CareerSectionReadMore).let { it.itemView.findViewById<android.widget.TextView>(net.dorviria.R.id.read_more) }
    }
}
