/*
 * A kind-selected zero-argument function. Kinds 0 to 6 cast target to a fixed type; any other kind
 * expects a CompanyListItemViewHolder.Item. Some branches log an event and start the
 * account-select or cancel flow. One clears a field, and the rest return a value or view read from
 * target. Kind 4 returns whatever subscribe yields for the EXPANDED backdrop state.
 */
package app.lambda

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import app.actionlog.CancelConfirmDialog
import app.actionlog.SeptenaryEvent
import app.feed.postitem.PostFooterHolder
import app.stamp.StampPackageItems
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel
import net.dorviria.component.main.ui.main.company.CompanyListItemViewHolder.Item
import net.dorviria.component.myPage.ui.settings.setUserId.openAccountSelectActivityCoroutine
import net.dorviria.domain.backdrop.BackdropState
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity
import net.dorviria.post.ui.viewHolders.WeeklyUpdatedProfilesPostItemViewHolder

final class MixedFinderFunction(val target: Any, val kind: Int) : () -> Any? {

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val model = target as SetUserIdViewModel
				model.actionLogger.log(SeptenaryEvent)
				// Returns Unit as soon as the coroutine is launched, before
				// openAccountSelectActivityCoroutine has run.
				model.viewModelScope.launch { model.openAccountSelectActivityCoroutine() }
				return Unit
			}
			1 -> {
				val holder = target as WeeklyUpdatedProfilesPostItemViewHolder
				val view: View = holder.itemView.findViewById(R.id.content_area)
				// Throws if content_area is missing or is not a ViewGroup.
				return PostFooterHolder(view as ViewGroup)
			}
			2 -> {
				val activity = target as MySkillViewActivity
				return activity.messageKind
			}
			3 -> {
				val items = target as StampPackageItems
				items.packages = null
				return Unit
			}
			4 -> {
				val activity = target as SharedFriendCardDetailActivity
				return activity.saveBackdropStateUseCase.subscribe(BackdropState.EXPANDED)
			}
			5 -> {
				val activity = target as FenbeRaDetailActivity
				return activity.fenbeRaStatus
			}
			6 -> {
				val model = target as AccountLinkForSpViewModel
				model.actionLogger.log(CancelConfirmDialog)
				// Unlike kind 0, the cancel callback runs synchronously on the calling thread,
				// right after logging.
				model.confirmDialogCallbacks.onCancelClick()
				return Unit
			}
			else -> {
				val item = target as Item
				// Returns null if the item view has no logo view.
				return item.itemView.findViewById<ImageView>(R.id.logo)
			}
		}
	}
}
