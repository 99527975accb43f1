/*
 * Maps a fixed target and selector to a view, holder or field. One branch looks in the list's
 * parent for an empty view, and one calls a permission-dialog method. Each invoke call recasts the
 * target and searches again, building a new holder where one is made.
 */
package app.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.feed.postitem.PastCardsChangedHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import net.dorviria.R
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.component.chat.ui.room.viewHolders.HeaderViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardAddPostItemViewHolder

/** Resolves the view or value picked by [selector] from [target]. */
class ViewFinderEmptySupplier(val target: Any, val selector: Int) :
    Function0<Any?> {
    public override operator fun invoke(): Any? {
        return when(selector) {
            0 -> {
                // Assigning to the non-null View throws if message_area is missing.
                val view: View = (target as PastCardAddPostItemViewHolder).itemView.findViewById(R.id.message_area)
                PostQuoteHolder(view)
            }
            1 -> {
                // The empty view lives in the list's parent, if that parent is a ViewGroup
                val parent = (target as RecyclerViewEmptySupport).parent
                // The as? cast gives null for a list with no parent or a parent that is not a
                // ViewGroup. The branch then returns null instead of throwing.
                val viewGroup = parent as? ViewGroup
                viewGroup?.findViewById<View>(R.id.empty_view)
            }
            2 -> (target as PastCardsChangedHolder).view.findViewById<View>(R.id.back_image)
            3 -> {
                val view: View = (target as PostDetailUserPostItemViewHolder).itemView.findViewById(R.id.header_person_area)
                PostTimeHolder(view)
            }
            4 -> (target as ScaleCardImageActivity).backImageView
            // The branch returns whatever showPermissionDeniedDialog returns.
            5 -> (target as PermissionRequestFragment).showPermissionDeniedDialog()
            // Any View is accepted as the target. findViewById searches that view and its
            // descendants.
            6 -> (target as View).findViewById<TextView>(R.id.last_contacted_person_name)
            else -> (target as HeaderViewHolder).itemView.findViewById<TextView>(R.id.name)
        }
    }
}
