/*
 * A zero-argument function whose branch is chosen by kind. Each branch casts target to the type it
 * expects, then either performs an action or returns a value or view read from target. Kinds 0
 * through 9 have their own branches; any other kind falls to the last branch, which expects an
 * AccountLinkForSpViewModel. A kind paired with the wrong target throws ClassCastException when
 * invoked. Action branches return Unit; lookup branches return what they found, and findViewById
 * may return null.
 */
package app.lambda

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.actionlog.CloseCompleteLoginDialog
import app.actionlog.CloseContactSupportEvent
import app.actionlog.DraveNorEvent
import cq.CameraSideShootModeRepository.CameraSideShootModeFlow
import app.feed.postitem.PostActionsHolder
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.companyDetail.ui.CompanyDetailTimelineHeaderOtherCompanyViewHolder
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel
import net.dorviria.component.main.ui.prinodor.sp.loginCompleteDialogCallbacks
import android.widget.Button
import android.widget.ExpandableListView
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel
import net.dorviria.component.myPage.ui.settings.setUserId.contactSupport.ContactSupportActivity
import net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignViewModel
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity
import net.dorviria.component.onboarding.ui.IntroduceActivity
import net.dorviria.post.ui.viewHolders.WeeklyLinkedUsersPostItemViewHolder

final class MixedActionFunction(val target: Any, val kind: Int) : () -> Any? {

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				(target as SetUserIdViewModel).finish(false)
				val kt = Unit
				return kt
			}
			1 -> {
				val flow = target as CameraSideShootModeFlow
				// Returns a snapshot of the flow's current value; later emissions are not seen by
				// the caller.
				return flow.value
			}
			2 -> {
				val cs = target as ContactSupportActivity
				cs.actionLogger.log(CloseContactSupportEvent)
				// The close event is logged before finish() is called.
				cs.finish()
				val kt = Unit
				return kt
			}
			3 -> {
				val view: View = (target as WeeklyLinkedUsersPostItemViewHolder).itemView.findViewById(R.id.content_area)
				// The view is declared non-null, so this throws if content_area is missing, and
				// the cast throws if it is not a ViewGroup.
				return PostActionsHolder(view as ViewGroup)
			}
			4 -> {
				val model = target as ResignViewModel
				val state = model.state
				// The loop rereads the value and retries compareAndSet until it succeeds. This
				// guarantees RESIGN_PROGRESS is written even if another writer changes state
				// between the read and the write.
				do {
					val current = state.value
				} while (!state.compareAndSet(current, ResignViewModel.ResignState.RESIGN_PROGRESS))
				model.actionLogger.log(DraveNorEvent)
				// The screen's resign callback launches the request in viewModelScope, so it is
				// cancelled when the view model is cleared.
				model.callbacks.onClickResign()
				val kt = Unit
				return kt
			}
			5 -> {
				val activity = target as WelrerioVirtualCardReceivedAndReturnedActivity
				return activity.personKind
			}
			6 -> {
				val holder = target as CompanyDetailTimelineHeaderOtherCompanyViewHolder
				return holder.itemView.findViewById<TextView>(R.id.follow_button)
			}
			7 -> {
				val activity = target as EditGalriLiaActivity
				return activity.findViewById<ExpandableListView>(R.id.skill_list)
			}
			8 -> {
				val view = target as View
				return view.findViewById<CircleImageView>(R.id.user_icon)
			}
			9 -> {
				val activity = target as IntroduceActivity
				return activity.findViewById<Button>(R.id.introduce_without_card_button)
			}
			else -> {
				val model = target as AccountLinkForSpViewModel
				val clientName = model.clientNameState.state.value
				// The close event needs a client name, so it is logged only when one is known; the
				// completion callback is launched either way.
				if (clientName != null) {
					val event = CloseCompleteLoginDialog(clientName)
					model.actionLogger.log(event)
				}
				// No dispatcher is given, so this runs on viewModelScope's main dispatcher.
				model.viewModelScope.launch { model.loginCompleteDialogCallbacks() }
				val kt = Unit
				return kt
			}
		}
	}
}
