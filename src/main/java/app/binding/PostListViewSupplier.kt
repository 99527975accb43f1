/*
 * Implements a no-argument function whose invoke casts target according to id and returns a text
 * or image view, a holder wrapped around an item area, or the result of an inflate call. Id 6
 * instead calls target as a function for its side effect and returns Unit rather than that
 * function's result.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostTagsHolder
import app.feed.postitem.PostAuthorHolder
import postdetail.ContentGroupWrapper
import app.cardimage.AppUiUtils
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailListPostItemViewHolder
import net.dorviria.post.ui.viewHolders.DisplayCardAddPostItemViewHolder
import net.dorviria.R

// Each id selects one deferred lookup on [target].
class PostListViewSupplier(
    val target: Any,
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val id = id
        val o = target
        // Any id outside 0 to 2 and 4 to 6, negatives included, needs a View target for the back-button
        // lookup.
        return when (id) {
            0 -> (o as SharedContactViewHolder.SharedPerson).itemView.findViewById<TextView>(R.id.department)
            1 -> CompanyHeaderHolder(
                (o as DisplayCardAddPostItemViewHolder).itemView.findViewById<View>(R.id.comment_item_area)
            )
            2 -> (o as PostAuthorHolder).view.findViewById<ImageView>(R.id.company_icon)
            4 -> PostTagsHolder(
                (o as PostDetailListPostItemViewHolder).itemView.findViewById<View>(R.id.header_system_area)
            )
            // Each invoke calls inflate again with the wrapper's container, so the supplier never
            // caches what it produced.
            5 -> AppUiUtils.inflate(
                (o as ContentGroupWrapper).container,
                R.layout.post_detail_content_educational_records_update,
                true
            )
            6 -> {
                (o as () -> Any?).invoke()
                Unit
            }
            else -> (o as View).findViewById<ImageView>(R.id.back_button)
        }
    }
}
