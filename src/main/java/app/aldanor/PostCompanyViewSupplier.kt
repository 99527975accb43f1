/*
 * Maps a kind to one UI piece of a target of the matching type: mostly a view looked up by id, and
 * for kind 2 the sub content area passed to SubContentPostHolder. Each call casts and searches
 * again.
 */
package app.aldanor

import app.feed.postitem.SubContentPostHolder
import postdetail.CareerInfoSource
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPostSharePostItemViewHolder
import net.dorviria.post.ui.viewHolders.FenraBexPostItemViewHolder

// Lazily supplies a view or value from [target]; [kind] selects which one.
class PostCompanyViewSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * There is no branch for 4, so kind 4, like any kind outside 0 to 5, goes to else and needs a
     * ProfileCardDetailViewHolder.CareerSummary target.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as FenraBexPostItemViewHolder).let { it.itemView.findViewById<net.dorviria.common.ui.views.CompanyIconView>(net.dorviria.R.id.company_icon) }
        1 -> (target as app.feed.postitem.PostQuoteHolder).let { it.rootView.findViewById<android.widget.TextView>(net.dorviria.R.id.message) }
        // The sub content area must be a FrameLayout; another view type, or no view, fails at the
        // cast before SubContentPostHolder is called.
        2 -> (target as PostDetailPostSharePostItemViewHolder).let { it.itemView.findViewById<android.view.View>(net.dorviria.R.id.sub_content_area).let { it as android.widget.FrameLayout }.let(::SubContentPostHolder) }
        3 -> (target as CareerInfoSource).let { it.container.findViewById<androidx.constraintlayout.widget.Group>(net.dorviria.R.id.department_group) }
        5 -> (target as net.dorviria.component.createPost.ui.CreatePostUrlEditView).let { it.view.findViewById<android.view.View>(net.dorviria.R.id.ogp_hiring_label) }
        else -> (target as ProfileCardDetailViewHolder.CareerSummary).let { it.itemView.findViewById<android.widget.ImageView>(net.dorviria.R.id.edit_button) }
    }
}
