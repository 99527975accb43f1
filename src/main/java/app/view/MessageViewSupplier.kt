/*
 * Returns, per caseIndex, a field, a view found by id, a PostQuoteHolder or a store value, taken
 * from a source of the type that case expects. A wrong source type throws ClassCastException, and
 * findViewById returns null for a missing id.
 */
package app.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostQuoteHolder
import storage2.DownloadStatusStore
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCommentViewHolder
import net.dorviria.post.ui.options.OthersCommentOptionFragment
import net.dorviria.post.ui.viewHolders.CareerSummaryPostItemViewHolder
import postdetail.LayoutHolder

/** Supplies the view or value chosen by [caseIndex] from [source] when first needed. */
class MessageViewSupplier(val source: Any, val caseIndex: Int) : () -> Any? {
    /**
     * Nothing is cached; each call casts and looks up again.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (source as OthersCommentOptionFragment).optionMenus
        1 -> {
          PostQuoteHolder((source as CareerSummaryPostItemViewHolder)
                  .itemView.findViewById<View>(R.id.message_area))
        }
        2 -> (source as CompanyHeaderHolder).rootView.findViewById<CircleImageView>(R.id.comment_user_icon)
        3 -> (source as PostDetailCommentViewHolder).itemView.findViewById<TextView>(R.id.comment_posted_at)
        4 -> (source as LayoutHolder).containerView.findViewById<Button>(R.id.message_button)
        // Reads the store's value when invoke runs, so later calls can see a newer value. Indexes
        // outside 0 to 5 use the else case.
        5 -> {
          (source as DownloadStatusStore)
            .value
        }
        else -> (source as CreatePostMenuController).view.findViewById<View>(R.id.post_add_menu_closed)
    }
}
