/*
 * Bundles unrelated zero-argument actions into one callable type: implId picks the branch, and
 * target is cast to the type that branch expects. Ids 0 to 6 each have their own branch, and every
 * other id runs the account-link branch. Pairing an id with the wrong target fails with
 * ClassCastException. A branch either builds an object, looks up a view or property, or changes
 * state and returns Unit.
 */
package cq

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.feed.postitem.PostTagsHolder
import app.actionlog.CloseCompleteLinkDialog
import app.actionlog.PrimaryEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.stamp.StampPackageHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailTimelineHeaderMyCompanyViewHolder
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel
import net.dorviria.component.main.ui.prinodor.sp.linkCompleteDialogCallbacks as closeLinkCompleteDialog
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignViewModel
import net.dorviria.post.ui.viewHolders.WeeklyLinkedUsersPostItemViewHolder

/** Runs one of several zero-argument actions on [target], chosen by [implId]. */
class DispatchLambdaA(
    val target: Any,
    val implId: Int
) : () -> Any? {
    override fun invoke(): Any? = when (implId) {
        // Builds the ManualCapture flow; the repository's init hands this id to lazy.
        0 -> CameraSideShootModeRepository.CameraSideShootModeFlow(
            sharedPreferences = (target as CameraSideShootModeRepository).sharedPreferences,
            fragmentItem = CameraSideShootModeRepository.ShootModeKind.ManualCapture
        )
        1 -> {
            val holder = target as net.dorviria.post.ui.viewHolders.WeeklyLinkedUsersPostItemViewHolder
            PostTagsHolder(holder.itemView.findViewById<View>(net.dorviria.R.id.header_system_area))
        }
        // Logs PrimaryEvent first, then sets the state to RESIGN_CONFIRM whatever it held before.
        2 -> {
            (target as ResignViewModel).actionLogger.log(PrimaryEvent)
            target.state.update { _ ->
                ResignViewModel.ResignState.RESIGN_CONFIRM
            }
            Unit
        }
        3 -> (target as WelrerioVirtualCardReceivedAndReturnedActivity).cardImage
        4 -> {
            val holder = target as CompanyDetailTimelineHeaderMyCompanyViewHolder
            holder.itemView.findViewById<TextView>(net.dorviria.R.id.following_button)
        }
        5 -> {
            (target as StampPackageHolder).stampPackage = null
            Unit
        }
        // Here target is the View itself, not a holder wrapping one.
        6 -> (target as View).findViewById<TextView>(net.dorviria.R.id.title)
        else -> {
            val viewModel = target as net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel
            // The close event is logged only when a client name is present; a null name skips
            // logging, but the dialog is still closed below.
            viewModel.clientNameState.state.value?.let { name ->
                viewModel.actionLogger.logEvent(
                    CloseCompleteLinkDialog(name)
                )
            }
            // closeLinkCompleteDialog runs inside the view model's scope, so invoke returns Unit
            // at once without waiting for it.
            viewModel.viewModelScope.launch {
                viewModel.closeLinkCompleteDialog()
            }
            Unit
        }
    }
}
