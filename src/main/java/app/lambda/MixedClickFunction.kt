/*
 * A zero-argument function selected by kind over an untyped target. Kinds 0 to 7 each cast target
 * to a fixed type; any other kind treats it as a CompanyConnectionList. Some branches log an event
 * and launch a suspend step in the view model's scope. Others read a field or view from target, or
 * clear a cached field. Launching branches return Unit at once, before the dialog or auth-code
 * work has run.
 */
package app.lambda

import android.view.View
import androidx.lifecycle.viewModelScope
import app.actionlog.AgreeConfirmDialog
import app.actionlog.SenaryEvent
import app.company6.CompanyConnectionList
import app.feed.postitem.PostQuoteHolder
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.companyDetail.ui.RelatedPersonActivity
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel
import net.dorviria.component.main.ui.prinodor.sp.createAuthCodeWhenAgree
import net.dorviria.component.main.ui.main.company.CompanyListItemViewHolder.CreateCompanyAccountItem
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel
import net.dorviria.component.myPage.ui.settings.setUserId.showDuplicateAccountDialog
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.component.onboarding.ui.IntroduceActivity
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity
import net.dorviria.post.ui.viewHolders.WeeklyUpdatedProfilesPostItemViewHolder

final class MixedClickFunction(val target: Any, val kind: Int) : () -> Any? {

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val model = target as SetUserIdViewModel
				model.actionLogger.log(SenaryEvent)
				// With no dispatcher given, launch runs on viewModelScope's main dispatcher, and
				// the job is cancelled when the view model is cleared.
				model.viewModelScope.launch { model.showDuplicateAccountDialog() }
				return Unit
			}
			1 -> {
				val holder = target as WeeklyUpdatedProfilesPostItemViewHolder
				val view: View = holder.itemView.findViewById(R.id.message_area)
				// Throws if message_area is missing, because view is declared non-null.
				return PostQuoteHolder(view)
			}
			2 -> {
				val activity = target as WelrerioVirtualCardReceivedAndReturnedActivity
				return activity.findViewById<CircleImageView>(R.id.user_icon)
			}
			3 -> {
				val activity = target as RelatedPersonActivity
				return activity.companyId
			}
			4 -> {
				val activity = target as FenbeRaDetailActivity
				return activity.fenbeRaId
			}
			5 -> {
				val activity = target as IntroduceActivity
				return activity.userStatusStore.hasAppReviewFlag
			}
			6 -> {
				val model = target as AccountLinkForSpViewModel
				model.actionLogger.log(AgreeConfirmDialog)
				// As in kind 0, logging happens synchronously, while createAuthCodeWhenAgree runs
				// later in the launched coroutine.
				model.viewModelScope.launch { model.createAuthCodeWhenAgree() }
				return Unit
			}
			7 -> {
				val item = target as CreateCompanyAccountItem
				return item.itemView.findViewById<MaterialButton>(R.id.create_button)
			}
			else -> {
				val list = target as CompanyConnectionList
				// Only the cached field is cleared; the list object itself keeps being used by
				// whoever holds it.
				list.cachedRealm = null
				return Unit
			}
		}
	}
}
