package app.ui.viewsupplier

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.actionlog.CloseCompleteLinkDialog
import app.feed.postitem.PostQuoteHolder
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonItemViewHolder
import net.dorviria.component.event.entryOption.EntryOptionAuthorizationActivity
import net.dorviria.component.following.ui.viewHolder.FollowingUserListItemViewHolder
import net.dorviria.component.label.ui.attach.SolroRiaAttachActivity
import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel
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
     * Each index needs its own target type; indices outside 0 to 9 all reach the PostItemsAdapter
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
            4 -> (target as View).findViewById<TextView>(R.id.sticky)
            5 -> SolroRiaAttachActivity.tagIdsOf(target as SolroRiaAttachActivity)
            // A new iterator is created on every call, so each call starts at the first element.
            6 -> (target as Array<*>).iterator()
            7 -> (target as CompanyTagListActivity).companyTagsStore
            // The close is logged only when a link token is present, but the dismissal is launched
            // either way.
            8 -> (target as AccountLinkForPcViewModel).run {
                val value = uiState.linkToken.value
                if (value != null) {
                    actionLogger.log(CloseCompleteLinkDialog(value))
                }
                // The launch runs in viewModelScope, so this returns before the dismissal finishes
                // and the work is cancelled if the ViewModel is cleared.
                viewModelScope.launch { dismissCompleteLinkDialog() }
                Unit
            }
            9 -> (target as EntryOptionAuthorizationActivity).entryOptionAuthorizeParams
            else -> (target as PostItemsAdapter)
                .currentSubCardAddPostItemBinderProvider
                .get()
        }
    }
}
