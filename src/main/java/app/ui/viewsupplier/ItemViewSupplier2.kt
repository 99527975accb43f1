/*
 * Computes one value on demand, picked by index. The choices are view lookups in several view
 * holders and views, activity properties, tag ids from a static helper, an array iterator, or a
 * binder from the adapter's provider. Each branch casts the target to its own type, so a target of
 * the wrong type throws ClassCastException. Nothing is cached, so each call repeats the lookup or
 * the provider call.
 */
package app.ui.viewsupplier

import android.view.View
import android.widget.TextView
import app.feed.postitem.PostQuoteHolder
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonItemViewHolder
import net.dorviria.component.event.entryOption.EntryOptionAuthorizationActivity
import net.dorviria.component.following.ui.viewHolder.FollowingUserListItemViewHolder
import net.dorviria.component.label.ui.attach.SolroRiaAttachActivity
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.postDetail.v8.ui.CompanyTagListActivity
import net.dorviria.post.ui.PostItemsAdapter
import net.dorviria.post.ui.viewHolders.UpdateSkillPostItemViewHolder

// Resolves one of several deferred values, chosen by index, for the given target.
internal class ItemViewSupplier2(
    private val target: Any,
    private val index: Int
) : () -> Any? {

    /**
     * Each index needs its own target type; index 8 and indices outside 0 to 9 all reach the PostItemsAdapter
     * branch.
     */
    override operator fun invoke(): Any? {
        return when (index) {
            0 -> (target as FollowingUserListItemViewHolder)
                .itemView
                .findViewById<TextView>(R.id.name)
            1 -> PostQuoteHolder((target as UpdateSkillPostItemViewHolder)
                .itemView
                .findViewById<View>(R.id.message_area))
            2 -> (target as WelrerioVirtualCardReceivedActivity).sendCardButton
            3 -> (target as CompanyDetailRelatedPersonItemViewHolder)
                .itemView
                .findViewById<DorviRiaView>(R.id.card_image)
            // A plain view target; the result is null when no child has this id.
            4 -> (target as View).findViewById<TextView>(R.id.sticky)
            5 -> SolroRiaAttachActivity.tagIdsOf(target as SolroRiaAttachActivity)
            // The cast checks only that the target is an array; every call returns a new iterator
            // that starts at the first element.
            6 -> (target as Array<*>).iterator()
            7 -> (target as CompanyTagListActivity).companyTagsStore
            9 -> (target as EntryOptionAuthorizationActivity).entryOptionAuthorizeParams
            else -> (target as PostItemsAdapter)
                .currentSubCardAddPostItemBinderProvider
                .get()
        }
    }
}
