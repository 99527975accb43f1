/*
 * Implements a no-argument function whose invoke casts target to the type its id expects and
 * returns what that branch finds: an activity field, a child view looked up by resource id, a
 * holder wrapped around the header area, or the result of an inflate call. A target of the wrong
 * type makes the cast throw, and every id above 5 or below 0 falls through to the menu controller
 * branch.
 */
package app.binding

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import app.feed.postitem.PostAuthorHolder
import app.feed.postitem.PostContentHolder
import postdetail.CardViewProvider
import app.cardimage.AppUiUtils
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanySharedLinkOfRequirementPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanySharedLinkItemViewHolder
import net.dorviria.R

// Each id selects one deferred lookup on [target].
class ActivityViewSupplier(
    val target: Any,
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val id = id
        val o = target
        return when (id) {
            0 -> (o as CompanyPersonListActivity).userList
            1 -> PostAuthorHolder(
                (o as CompanySharedLinkItemViewHolder).itemView.findViewById<View>(R.id.header_company_area)
            )
            2 -> (o as PostContentHolder).rootLayoutView.findViewById<MaterialButton>(R.id.like_button)
            3 -> (o as View).findViewById<TextView>(R.id.title)
            4 -> PostAuthorHolder(
                (o as PostDetailCompanySharedLinkOfRequirementPostItemViewHolder).itemView.findViewById<View>(R.id.header_company_area)
            )
            // Unlike ids 0 to 4, which read existing fields or views, id 5 calls inflate with the
            // provider's container, so each call to invoke runs that inflate again.
            5 -> AppUiUtils.inflate(
                (o as CardViewProvider).container,
                R.layout.post_detail_content_card_add,
                true
            )
            else -> (o as CreatePostMenuController).view.findViewById<View>(R.id.url_button_menu_closed)
        }
    }
}
