/*
 * Returns, for a numeric kind, one value taken from the target: a post id, an activity's presenter
 * or binding, a Button, icon or TextView found by id, or a CompanyHeaderHolder built around the
 * comment item area. Lookups run again on every invoke.
 */
package app.view

import android.widget.Button
import android.widget.TextView
import net.dorviria.R
import net.dorviria.common.ui.views.CompanyIconView
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCommentViewHolder
import net.dorviria.post.ui.options.OthersCommentOptionFragment
import net.dorviria.post.ui.viewHolders.CardUpdatePostItemViewHolder
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.CareerSummaryHolder
import postdetail.LayoutHolder

/**
 * kind fixes which type target is cast to, so a mismatched pair fails with ClassCastException only
 * when invoked, not at construction.
 */
class CommentButtonSupplier(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind other than 0 to 5 calls inflateBinding on a TalteTecThirdActivity.
        when (kind) {
            0 -> return (target as OthersCommentOptionFragment).postId
            // Wraps the comment item area rather than returning it, so each call builds a new
            // CompanyHeaderHolder.
            1 -> return CompanyHeaderHolder((target as CardUpdatePostItemViewHolder).itemView.findViewById(R.id.comment_item_area))
            2 -> return (target as CareerSummaryHolder).view.findViewById<Button>(R.id.message_button)
            3 -> return (target as PostDetailCommentViewHolder).itemView.findViewById<CompanyIconView>(R.id.comment_company_icon)
            4 -> return (target as LayoutHolder).containerView.findViewById<TextView>(R.id.before_title)
            5 -> return (target as CreatePostActivity).presenter
            else -> return (target as TalteTecThirdActivity).binding
        }
    }
}
