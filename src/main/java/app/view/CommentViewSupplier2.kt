/*
 * Returns, per caseIndex, one value or view from a source object of the type that case expects.
 * The result is a fragment or activity field, a TextView found by id, or a TitleTextHolder
 * wrapping one. A source of any other type throws ClassCastException, and findViewById returns
 * null if the id is missing.
 */
package app.view

import android.widget.TextView
import app.feed.postitem.ProfileSectionHolder
import app.feed.postitem.TitleTextHolder
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.component.onair.ui.report.DravaTorDetailActivity
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuFragment
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCommentViewHolder
import net.dorviria.post.ui.options.OthersCommentOptionFragment
import net.dorviria.post.ui.viewHolders.CareerSummaryPostItemViewHolder
import postdetail.LayoutHolder

/** Supplies the view or value chosen by [caseIndex] from [source] when first needed. */
class ProfileCommentViewSupplier(val source: Any, val caseIndex: Int) : () -> Any? {
    /**
     * Nothing is cached here; each call repeats the cast and the lookup.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (source as OthersCommentOptionFragment).commentId
        1 -> {
          // Wraps the found view in a new TitleTextHolder on every call.
          TitleTextHolder((source as CareerSummaryPostItemViewHolder).itemView.findViewById<TextView>(R.id.sub_message))
        }
        2 -> (source as ProfileSectionHolder).rootView.findViewById<TextView>(R.id.comment_button)
        3 -> (source as SharedEvdeNoMenuFragment).showPersonId
        4 -> (source as PostDetailCommentViewHolder).itemView.findViewById<TextView>(R.id.comment_name)
        5 -> (source as LayoutHolder).containerView.findViewById<TextView>(R.id.before_postal_code)
        6 -> (source as DravaTorDetailActivity).reportId
        // Any index outside 0 to 7, negatives included, falls through to the
        // EditLinkRequestCommentActivity case below.
        7 -> (source as CreatePostActivity).actionType
        else -> (source as EditLinkRequestCommentActivity).personId
    }
}
