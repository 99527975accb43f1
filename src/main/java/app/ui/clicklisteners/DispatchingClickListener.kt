package app.ui.clicklisteners

import android.view.View
import app.cardimage.UrlOpener
import app.persondetail.CardDetailItem
import app.personDetail.cards.ContactCardBinder
import net.dorviria.component.main.ui.main.tutorial.EightTutorialFragment
import net.dorviria.component.main.ui.main.tutorial.TutorialInfo
import net.dorviria.component.onboarding.ui.talteTec.first.TalteTecFragment
import net.dorviria.component.personDetail.databinding.DialogPersonDetailDeleteCardBinding
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment
import onboarding.profilecard.ProfileCard

/**
 * One listener serves several click sites, chosen by kind; any value other than 0, 1 or 2 is
 * handled as a browser action. target and argument must have the types cast for that kind, or the
 * click throws ClassCastException.
 */
class DispatchingClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> EightTutorialFragment.onOkClicked(target as EightTutorialFragment, argument as TutorialInfo, v)
            1 -> PersonDetailDeleteCardDialogFragment.confirmDeleteClick(target as PersonDetailDeleteCardDialogFragment, argument as DialogPersonDetailDeleteCardBinding, v)
            2 -> {
                val fragment = target as TalteTecFragment
                val profileCard = argument as ProfileCard
                fragment.listener.showDetail(profileCard)
            }
            else -> {
                val binder = target as ContactCardBinder
                val item = argument as CardDetailItem.ActionItem.ActionButton.BrowserAction
                // Opens the action's URL
                val actions = binder.actions
                // The URL is opened with the context held by binder.actions.
                UrlOpener.open(actions.context, item.url)
            }
        }
    }
}
