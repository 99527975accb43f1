/*
 * Implements a no-argument function whose invoke casts target by id and returns an activity field,
 * a view found by resource id, or a quote or message holder wrapped around an item view. Id 3
 * expects target to be a View itself rather than a holder. Any id above 7 or below 0 reads the
 * country text view from the country selection activity, so the cast throws for any other target.
 */
package app.binding

import android.view.View
import android.widget.TextView
import app.feed.postitem.PostContentHolder
import app.feed.postitem.PostQuoteHolder
import postdetail.MessageViewHolder
import postdetail.CardViewProvider
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity
import net.dorviria.component.onboarding.ui.SelectCountryActivity
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanySharedLinkOfRequirementPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanySharedLinkItemViewHolder
import net.dorviria.R

// Each id selects one deferred lookup on [target].
class ViewHolderSupplier(
    val target: Any,
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val id = id
        val o = target
        return when (id) {
            0 -> (o as CompanyPersonListActivity).companyName
            1 -> PostQuoteHolder(
                (o as CompanySharedLinkItemViewHolder).itemView.findViewById<View>(R.id.message_area)
            )
            2 -> (o as PostContentHolder).rootLayoutView.findViewById<View>(R.id.border_bottom)
            3 -> (o as View).findViewById<DorviRiaView>(R.id.card_image)
            // Id 4 hands the holder the message TextView directly, while id 1 wraps the message
            // area as a plain View.
            4 -> MessageViewHolder(
                (o as PostDetailCompanySharedLinkOfRequirementPostItemViewHolder).itemView.findViewById<TextView>(R.id.message)
            )
            5 -> (o as CardViewProvider).container.findViewById<TextView>(R.id.updater_department)
            6 -> (o as MemoEditActivity).photoUri
            7 -> (o as CreatePostMenuController).view.findViewById<View>(R.id.mention_button_menu_closed)
            else -> (o as SelectCountryActivity).countryTextView
        }
    }
}
