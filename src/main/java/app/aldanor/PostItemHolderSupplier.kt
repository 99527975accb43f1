/*
 * Returns, by kind, one view or a launch mode from a target of the type that kind casts to. Kind 0
 * passes the content area to PostLinkHolder, and any kind outside 0 to 3 reads an intent extra
 * from a TalteTecFirstActivity.
 */
package app.aldanor

import android.view.View
import app.feed.postitem.PostLinkHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailTimelineHeaderMyCompanyViewHolder
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.onboarding.ui.talteTec.first.TalteTecFirstActivity
import net.dorviria.post.ui.viewHolders.UserSharedLinkOfRequirementItemViewHolder

// Lazily supplies a view or value from [target]; [kind] selects which one.
class PostItemHolderSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The content area must be a ViewGroup; another view type fails at the cast before
        // PostLinkHolder is called.
        0 -> (target as UserSharedLinkOfRequirementItemViewHolder).let { it.itemView.findViewById<android.view.View>(net.dorviria.R.id.content_area).let { it as android.view.ViewGroup }.let(::PostLinkHolder) }
        // Activity.findViewById searches the activity's content, so this gives null when the id is
        // not in the set layout.
        1 -> (target as WelrerioVirtualCardReceivedAndReturnedActivity).findViewById<android.widget.TextView>(net.dorviria.R.id.sent_card_department)
        2 -> (target as CompanyDetailTimelineHeaderMyCompanyViewHolder).let { it.itemView.findViewById<android.widget.TextView>(net.dorviria.R.id.description_for_joined_company) }
        3 -> (target as View).let { it.findViewById<android.widget.TextView>(net.dorviria.R.id.company_name) }
        else -> (target as TalteTecFirstActivity).intent.getSerializableExtra("RECEIVE_KEY_MODE")
    }
}
