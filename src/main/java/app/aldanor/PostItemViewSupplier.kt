package app.aldanor

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.feed.postitem.PostFooterHolder
import app.feed.postitem.PostLinkHolder2
import app.cards2.SortedRoomList
import app.cardimage.AppUiUtils
import kotlinx.coroutines.launch
import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonHeaderViewHolder
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity
import accountlink2.ConfirmDialogPinInputCoroutine
import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment

// Lazily supplies a view or value from [target]; [kind] selects which one.
class PostItemViewSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * A wrong [target] type for the given [kind] throws ClassCastException at the cast. Any [kind]
     * outside 0 to 13 gives Unit instead of failing.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as net.dorviria.post.ui.viewHolders.TrendNewsPostItemViewHolder).let {
            // Wraps the header view in a new holder on each call, so two calls give two holders
            // over the same view.
            it.itemView.findViewById<android.view.View>(net.dorviria.R.id.header).let(::PostLinkHolder2)
        }
        // Unlike the lookup branches, this inflates a fresh layout with [target] as parent on
        // every call, so repeated calls build repeated content.
        1 -> (target as ViewGroup).let { AppUiUtils.inflateView(it, net.dorviria.R.layout.post_item_weekly_updated_profiles_content, true).let { view -> PostFooterHolder.PostFooterItemHolder(view) } }
        2 -> (target as WelrerioVirtualCardReceivedActivity).userIcon
        3 -> (target as CompanyDetailRelatedPersonHeaderViewHolder).let { it.itemView.findViewById<android.widget.TextView>(net.dorviria.R.id.other_count) }
        4 -> (target as View).let { it.findViewById<android.widget.TextView>(net.dorviria.R.id.company_name) }
        // The reset yields Unit, not a view. The held rooms and the item list are cleared, so
        // nothing from the old list stays.
        5 -> (target as SortedRoomList).let {
            it.rooms = null
            it.items = emptyList()
        }
        6 -> (target as EditCardInfoActivity).departmentPhoneNumberEditText
        7 -> (target as ProfileCardCameraActivity).shootingTarget
        8 -> (target as SendCardVerificationMailFragment).myCardEmailAddressStore
        9 -> (target as MemoDraftEditActivity).imageMemoPosition
        10 -> (target as UploadProfileCardSettingsSecondPastFragment).let(UploadProfileCardSettingsSecondPastFragment::onToolbarBackClick)
        11 -> (target as CreateEventSharePostActivity).mentionCandidates
        12 -> (target as net.dorviria.component.chat.ui.room.ChatRoomPresenter).let { it.rootView.findViewById<android.view.View>(net.dorviria.R.id.hiring_requirements_reply_template_area) }
        // Sends the confirmation, as the confirm dialog's positive button does.
        13 -> (target as AccountLinkForPcViewModel).let { model ->
            model.viewModelScope.launch { ConfirmDialogPinInputCoroutine(model) }
            // An explicit Unit makes the branch return Unit rather than the Job from launch.
            Unit
        }
        else -> Unit
    }
}
