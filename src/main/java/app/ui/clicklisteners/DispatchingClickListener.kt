/*
 * Routes a view click to one of four actions chosen by an integer kind, casting the stored target
 * and argument to the types that branch expects. Kind 0 opens the next tutorial step and then
 * finishes the tutorial fragment. Kind 1 starts card deletion with ProgressType.DELAYED, kind 2
 * shows a profile card's detail, and any other value opens a browser action's URL.
 */
package app.ui.clicklisteners

import android.view.View
import app.cardimage.UrlOpener
import app.persondetail.CardDetailItem
import app.personDetail.cards.ContactCardBinder
import net.dorviria.component.main.ui.main.tutorial.EightTutorialFragment
import net.dorviria.component.main.ui.main.tutorial.TutorialInfo
import net.dorviria.component.onboarding.ui.talteTec.first.FirstProfileViews
import net.dorviria.component.personDetail.databinding.DialogPersonDetailDeleteCardBinding
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment
import net.dorviria.domain.person.PersonId
import onboarding.profilecard.ProfileCard
import usecase.ProgressType

/**
 * Target and argument must have the types the branch for kind expects, or the casts in onClick
 * throw ClassCastException.
 */
class DispatchingClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as EightTutorialFragment).run {
                getListener()?.openNext(argument as TutorialInfo)
                finish()
            }
            // The person id argument must be present, since !! throws if getParcelable returns
            // null, and the checkbox state is read at click time.
            1 -> (target as PersonDetailDeleteCardDialogFragment).run {
                deleteCardUseCase.subscribeWithProgress(
                    requireArguments().getParcelable<PersonId>(PersonDetailDeleteCardDialogFragment.ARG_PERSON_ID)!!,
                    (argument as DialogPersonDetailDeleteCardBinding).checkBox.isChecked,
                    ProgressType.DELAYED,
                    true
                )
            }
            2 -> {
                val fragment = target as FirstProfileViews
                val profileCard = argument as ProfileCard
                fragment.listener.showDetail(profileCard)
            }
            else -> {
                val binder = target as ContactCardBinder
                val item = argument as CardDetailItem.ActionItem.ActionButton.BrowserAction
                // Opens the action's URL
                val actions = binder.actions
                UrlOpener.open(actions.activity, item.url)
            }
        }
    }
}
