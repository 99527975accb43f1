/*
 * Does the same kind-selected work on a cast target as AldaNorAltFunction0, but each branch reads
 * a different field, view or screen action. Kinds 0 to 7 cover the activity's collected person
 * kind, a message holder, a department group, a login settings screen, a message view, a
 * navigation icon, a sub-card order update and a key read from an intent. Any other kind returns
 * the fragment's premium promotion store. If the target's type does not match its kind, invoking
 * throws ClassCastException.
 */
package app.ui.lambdas

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusActivity
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListActivity
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewModel
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCardUpdatePostItemViewHolder
import net.dorviria.ui.settings.contactsSync.ContactsSyncDisabledFragment
import postdetail.LayoutHolder
import postdetail.MessageViewHolder

class AldaNorSwitchFunction0(private val target: Any, private val kind: Int) : () -> Any? {
    // Each branch performs one deferred view lookup or action on [target], selected by [kind].
    override fun invoke(): Any? = when (kind) {
        0 -> (target as EvdeNoListActivity).collectedPersonKind
        // Wraps the message text view in a new MessageViewHolder on each call.
        1 -> MessageViewHolder(
            (target as PostDetailCardUpdatePostItemViewHolder).itemView.findViewById<TextView>(R.id.message),
        )
        2 -> (target as LayoutHolder).containerView.findViewById<Group>(R.id.before_department_group)
        // Opens the login settings through the activity's static helper, passing the activity in.
        3 -> SettingStarterPackActivity.openLoginSettings(target as SettingStarterPackActivity)
        4 -> (target as View).findViewById<TextView>(R.id.message1)
        // Looks up the navigation icon only inside the name container, next to the edit text that
        // AldaNorFunction0 finds there.
        5 -> (target as OcrConfirmPresenter).nameContainer
            .findViewById<ImageView>(R.id.part_ocr_confirm_edit_text_navi_icon)
        6 -> {
            val model = target as ProfileMainCardMenuViewModel
            // Sets the in-progress step before the update starts, so the state is already set when
            // updateSharedEvdeNoOrder runs.
            model.viewStateFlow.update {
                ProfileMainCardMenuViewModel.MenuStep.SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_IN_PROGRESS
            }
            // isMainCard set to false marks this as the sub-card update, while the main-card
            // branch passes true.
            model.updateSharedEvdeNoOrder(isMainCard = false)
            Unit
        }
        // Reads the item key from the activity's intent through a static helper and returns it.
        7 -> EditTalneNixStatusActivity.readItemKeyFromIntent(target as EditTalneNixStatusActivity)
        else -> (target as ContactsSyncDisabledFragment).premiumPromotionStore
    }
}
