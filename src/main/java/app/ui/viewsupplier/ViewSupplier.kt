/*
 * Computes one value on demand, picked by index from 0 to 7; any other index provides a share-post
 * binder and attaches it to the adapter. Each branch casts the target to its own type, so a
 * mismatched target throws ClassCastException. Nothing is cached, so each call repeats the lookup
 * or creates and adds another binder.
 */
package app.ui.viewsupplier

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed.postitem.PostQuoteHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonItemViewHolder
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity
import net.dorviria.component.following.ui.viewHolder.FollowingCompanyListItemViewHolder
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.post.ui.PostItemsAdapter
import net.dorviria.post.ui.viewHolders.TrendNewsPostItemViewHolder

// Resolves one of several deferred values, chosen by index, for the given target.
internal class ViewSupplier(
    private val target: Any,
    private val index: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (index) {
            0 -> (target as FollowingCompanyListItemViewHolder)
                .itemView
                .findViewById<ImageView>(R.id.company_icon)
            1 -> PostQuoteHolder((target as TrendNewsPostItemViewHolder)
                .itemView
                .findViewById<View>(R.id.message_area))
            2 -> (target as WelrerioVirtualCardReceivedActivity).name
            3 -> (target as CompanyDetailRelatedPersonItemViewHolder)
                .itemView
                .findViewById<TextView>(R.id.name)
            4 -> (target as EditCardInfoActivity).directPhoneNumberEditText
            5 -> (target as MemoDraftEditActivity).scanType
            6 -> (target as CreateEventSharePostActivity).contentArea
            // Searches under the presenter's root view rather than an item view and gives null if
            // no child has this id.
            7 -> (target as ChatRoomPresenter)
                .rootView
                .findViewById<View>(R.id.hiring_requirements_reply_template_interested)
            else -> (target as PostItemsAdapter).run {
                // !! throws NullPointerException when the provider returns null; otherwise the
                // binder is added as a child before it is returned.
                val binder = postSharePostItemBinderProvider.get()!!
                addChild(binder)
                binder
            }
        }
    }
}
