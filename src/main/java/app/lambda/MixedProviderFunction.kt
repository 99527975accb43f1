/*
 * A kind-selected zero-argument function. Kinds 0 to 8 cast target to a fixed type; any other kind
 * expects a CreateCompanyAccountItem. Kind 0 starts registration with the form's current text, and
 * kind 2 logs a resign cancel and resets the resign state. Kind 6 clears a list's results. The
 * remaining kinds return a view, a holder wrapping a view, or the fragment's resolved callback.
 */
package app.lambda

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.actionlog.ResignCancelEvent
import app.feed.postitem.PostTagsHolder
import app.stamp.StampPackageList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.companyDetail.ui.CompanyDetailTimelineHeaderOtherCompanyViewHolder
import net.dorviria.component.main.ui.main.company.CompanyListItemViewHolder.CreateCompanyAccountItem
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.main.ui.premiumPromote.PremiumWelcomeDialogFragment
import net.dorviria.component.myPage.ui.settings.setUserId.registerSetUserId
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel
import net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignViewModel
import net.dorviria.component.onboarding.ui.IntroduceActivity
import net.dorviria.post.ui.viewHolders.WeeklyUpdatedProfilesPostItemViewHolder

final class MixedProviderFunction(val target: Any, val kind: Int) : () -> Any? {

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val model = target as SetUserIdViewModel
				val localStateFlow = model.localStateFlow
				// The three texts are read before launching, so registration uses the values
				// present at the click even if the user edits the fields while the request runs.
				val mailAddress = localStateFlow.value.loginMailAddressText
				val password = localStateFlow.value.passwordText
				val passwordCheck = localStateFlow.value.passwordCheckText
				// Dispatchers.IO runs registerSetUserId off the main thread; the job still belongs
				// to viewModelScope and is cancelled with it.
				model.viewModelScope.launch(Dispatchers.IO) {
					model.registerSetUserId(mailAddress, password, passwordCheck)
				}
				return Unit
			}
			1 -> {
				val holder = target as WeeklyUpdatedProfilesPostItemViewHolder
				val view: View = holder.itemView.findViewById(R.id.header_system_area)
				return PostTagsHolder(view)
			}
			2 -> {
				val model = target as ResignViewModel
				model.actionLogger.log(ResignCancelEvent)
				val state = model.state
				// The same retry loop as MixedActionFunction kind 4, but it writes INITIAL,
				// undoing the RESIGN_PROGRESS state set there.
				do {
					val current = state.value
				} while (!state.compareAndSet(current, ResignViewModel.ResignState.INITIAL))
				val kt = Unit
				return kt
			}
			3 -> {
				val activity = target as WelrerioVirtualCardReceivedAndReturnedActivity
				return activity.findViewById<TextView>(R.id.message)
			}
			4 -> {
				val holder = target as CompanyDetailTimelineHeaderOtherCompanyViewHolder
				return holder.itemView.findViewById<TextView>(R.id.following_button)
			}
			5 -> {
				val fragment = target as PremiumWelcomeDialogFragment
				// The function's result is whatever resolveCallback returns, so callers must cast
				// it themselves.
				return fragment.resolveCallback()
			}
			6 -> {
				val list = target as StampPackageList
				list.results = null
				return Unit
			}
			7 -> {
				val view = target as View
				return view.findViewById<TextView>(R.id.sticky)
			}
			8 -> {
				val activity = target as IntroduceActivity
				return activity.findViewById<TextView>(R.id.activity_introduce_info_text)
			}
			else -> {
				val item = target as CreateCompanyAccountItem
				return item.itemView.findViewById<ImageView>(R.id.close_button)
			}
		}
	}
}
