/*
 * Holds a target object and a kind number, and on each invocation runs the one branch picked by
 * kind after casting the target to the type that branch needs. The branches build a view-model
 * factory, wrap or find views, open settings screens, or start a main-card order update. A target
 * of the wrong type for its kind throws ClassCastException only when invoked, not when
 * constructed. Any kind outside 0 to 7 goes to the login mail address branch.
 */
package app.ui.lambdas

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.search2.PersonSearchCountStore
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingActivity
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListActivity
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewModel
import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionViewModel
import dagger.hilt.android.lifecycle.withCreationCallback
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCardUpdatePostItemViewHolder
import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionFragment
import postdetail.LayoutHolder

class AldaNorAltFunction0(private val target: Any, private val kind: Int) : () -> Any? {
    // Each branch performs one deferred view lookup or action on [target], selected by [kind].
    override fun invoke(): Any? = when (kind) {
        // Builds the factory from the activity's own personId and collectedPersonKind, so both
        // must be set before this runs.
        0 -> (target as EvdeNoListActivity).run { viewModelFactory.createFactory(personId, collectedPersonKind) }
        1 -> LayoutHolder(
            (target as PostDetailCardUpdatePostItemViewHolder).itemView.findViewById<FrameLayout>(R.id.content_area),
        )
        2 -> (target as LayoutHolder).containerView.findViewById<TextView>(R.id.update_company_name)
        3 -> SettingStarterPackActivity.openEmailVerification(target as SettingStarterPackActivity)
        // The creation callback hands the Hilt factory to handleFactory, and the extras it returns
        // are the branch's result.
        4 -> (target as AutoDetectionFragment).run { defaultViewModelCreationExtras.withCreationCallback<AutoDetectionViewModel.Factory> { AutoDetectionFragment.handleFactory(this, it) } }
        5 -> (target as View).findViewById<CircleImageView>(R.id.user_icon)
        6 -> {
            // Only checks the target's type; nothing else happens and the result is Unit.
            target as PersonSearchCountStore
            Unit
        }
        7 -> {
            val model = target as ProfileMainCardMenuViewModel
            // Sets the in-progress step whatever step was there before, then starts the update
            // with isMainCard set to true.
            model.viewStateFlow.update {
                ProfileMainCardMenuViewModel.MenuStep.SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_IN_PROGRESS
            }
            model.updateSharedEvdeNoOrder(isMainCard = true)
            Unit
        }
        else -> (target as LoginMailAddressSettingActivity).viewModelFactory
    }
}
