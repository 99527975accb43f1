/*
 * Returns, per caseIndex, a field, a view found by id, a PostTimeHolder or an object made by a
 * factory, taken from a source of the type that case expects. A source of the wrong type throws
 * ClassCastException, and findViewById returns null when the id is missing.
 */
package app.view

import android.view.View
import android.widget.TextView
import app.feed.postitem.ProfileSectionHolder
import app.feed.postitem.PostTimeHolder
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.component.onair.ui.report.DravaTorDetailActivity
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuFragment
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCommentViewHolder
import net.dorviria.post.ui.options.OthersCommentOptionFragment
import net.dorviria.post.ui.viewHolders.CareerSummaryPostItemViewHolder
import postdetail.LayoutHolder

/** Supplies the view or value chosen by [caseIndex] from [source] when first needed. */
class HeaderViewSupplier(val source: Any, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (source as OthersCommentOptionFragment).commentMessage
        1 -> {
          PostTimeHolder((source as CareerSummaryPostItemViewHolder)
                  .itemView.findViewById<View>(R.id.header_person_area))
        }
        2 -> (source as ProfileSectionHolder).rootView.findViewById<View>(R.id.border_bottom)
        // run makes the fragment the receiver, so the factory and showPersonId come from the same
        // instance. The factory is called on every invoke.
        3 -> (source as SharedEvdeNoMenuFragment).run { viewModelFactory.create(showPersonId) }
        4 -> (source as PostDetailCommentViewHolder).itemView.findViewById<TextView>(R.id.comment_message)
        5 -> (source as LayoutHolder).containerView.findViewById<TextView>(R.id.before_department)
        // Follows the same pattern: createProvider runs with this activity's reportId on each
        // call. Indexes above 6 or below 0 go to the else case.
        6 -> (source as DravaTorDetailActivity).run { viewModelProviderFactory.createProvider(reportId) }
        else -> (source as CreatePostMenuController).view.findViewById<View>(R.id.photo_button_menu_open)
    }
}
