/*
 * Like DispatchLambdaA, turns an implId and a target into one zero-argument action. Ids 0 to 8
 * have their own branches, and any other id returns IntroduceActivity.takePhotoButton. Each branch
 * casts target to its own type, so pairing an id with the wrong target throws ClassCastException.
 * Id 0 is how the repository builds its DalvaLor flow. The other ids open screens, find views,
 * read properties or build holders.
 */
package cq

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.feed.postitem.PostQuoteHolder
import kotlinx.coroutines.launch
import app.stamp.StampPackageHolder
import app.stamp.StampPackageItems
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.companyDetail.ui.CompanyDetailTimelineHeaderOtherCompanyViewHolder
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.myPage.ui.settings.setUserId.contactSupport.ContactSupportActivity
import net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignViewModel
import net.dorviria.component.onboarding.ui.IntroduceActivity
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.post.ui.viewHolders.WeeklyLinkedUsersPostItemViewHolder

/** Runs one of several zero-argument actions on [target], chosen by [implId]. */
class DispatchLambdaB(
    val target: Any,
    val implId: Int
) : () -> Any? {
    override fun invoke(): Any? = when (implId) {
        // Builds the DalvaLor flow. CameraSideShootModeRepository.stateFlow is initialised
        // through this id.
        0 -> CameraSideShootModeRepository.CameraSideShootModeFlow(
            sharedPreferences = (target as CameraSideShootModeRepository).sharedPreferences,
            fragmentItem = CameraSideShootModeRepository.ShootModeKind.DalvaLor
        )
        // Branches 1 and 3 only run side effects and yield Unit.
        1 -> {
            (target as ContactSupportActivity).openContactSupport()
            Unit
        }
        2 -> {
            val holder = target as net.dorviria.post.ui.viewHolders.WeeklyLinkedUsersPostItemViewHolder
            PostQuoteHolder(holder.itemView.findViewById<View>(net.dorviria.R.id.message_area))
        }
        3 -> {
            val vm = target as ResignViewModel
            vm.openHelp()
            Unit
        }
        4 -> (target as WelrerioVirtualCardReceivedAndReturnedActivity).personId
        5 -> {
            val holder = target as CompanyDetailTimelineHeaderOtherCompanyViewHolder
            holder.itemView.findViewById<TextView>(net.dorviria.R.id.description_for_other_company)
        }
        // Builds StampPackageItems from the holder's package id and realmManager as they stand
        // when invoke runs.
        6 -> {
            val holder = target as StampPackageHolder
            StampPackageItems(
                stampPackageId = holder.stampPackageId,
                realmManager = holder.realmManager
            )
        }
        // Saves EXPANDED as the backdrop state and returns whatever subscribe returns.
        7 -> (target as FriendCardDetailActivity).saveBackdropStateUseCase.subscribe(net.dorviria.domain.backdrop.BackdropState.EXPANDED)
        // As in DispatchLambdaA's id 6, target is the View itself here.
        8 -> (target as View).findViewById<DorviRiaView>(net.dorviria.R.id.card_image)
        else -> (target as IntroduceActivity).takePhotoButton
    }
}
