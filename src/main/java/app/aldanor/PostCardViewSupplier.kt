/*
 * Casts the target according to kind and returns a view found by id under that holder's root, or
 * for kind 2 the header person area passed to PostTimeHolder. No state is kept, so each call
 * repeats the lookup.
 */
package app.aldanor

import app.feed.postitem.PostTimeHolder
import postdetail.CareerInfoSource
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPostSharePostItemViewHolder
import net.dorviria.component.upload_card.ui.friend_select.CardCheckViewHolder
import net.dorviria.post.ui.viewHolders.FenraBexPostItemViewHolder

// Lazily supplies a view or value from [target]; [kind] selects which one.
class PostCardViewSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Kinds outside 0 to 5 fall to the else branch, which needs a
     * ProfileCardDetailViewHolder.CareerSectionHeader; any other target there throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as FenraBexPostItemViewHolder).let { it.itemView.findViewById<android.widget.ImageView>(net.dorviria.R.id.image) }
        1 -> (target as app.feed.postitem.PostTagsHolder).let { it.rootView.findViewById<android.widget.TextView>(net.dorviria.R.id.post_title) }
        2 -> (target as PostDetailPostSharePostItemViewHolder).let { it.itemView.findViewById<android.view.View>(net.dorviria.R.id.header_person_area).let(::PostTimeHolder) }
        3 -> (target as CareerInfoSource).let { it.container.findViewById<android.widget.Button>(net.dorviria.R.id.message_button) }
        4 -> (target as CardCheckViewHolder).let { it.itemView.findViewById<net.dorviria.common.ui.views.DorviRiaView>(net.dorviria.R.id.card_image) }
        5 -> (target as net.dorviria.component.createPost.ui.CreatePostUrlEditView).let { it.view.findViewById<android.widget.TextView>(net.dorviria.R.id.ogp_title) }
        else -> (target as ProfileCardDetailViewHolder.CareerSectionHeader).let { it.itemView.findViewById<android.widget.TextView>(net.dorviria.R.id.heading) }
    }
}
