/*
 * On tap, shows a dialog for sending a card verification mail. The dialog receives the entry's
 * card id and two action-log records, for cancel and confirm. Both records share one data map
 * recording whether the entry is the primary card.
 */
package app.personDetail.cards

import android.view.View
import app.persondetail.CardDetailItem
import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment
import net.dorviria.common.ui.personDetail.PersonContactActions
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder
import net.dorviria.domain.actionlog.ActionData
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardId

class VerificationMailClickListener(
    private val item: CardDetailItem.CardList.CardListEntry,
    private val binder: ProfileCardDetailCardListBinder,
) : View.OnClickListener {

    private companion object {
        /**
         * Tag looked up in the fragment manager before the dialog is shown.
         */
        const val FRAGMENT_TAG = "SendCardVerificationMailFragment"
    }

    override fun onClick(view: View) {
        val actionData = mapOf(
            "is_primary" to item.isPrimary
        )

        val cardId = item.cardId
        // By parameter order, the first ActionData becomes tapCancel and the second tapConfirm.
        binder.personDetailBasicAction.showSendCardVerificationMailFragment(cardId,
            ActionData(ActionId(100000005L), actionData),
            ActionData(ActionId(100000006L), actionData))
    }

    private fun PersonContactActions.showSendCardVerificationMailFragment(
        cardId: CardId,
        tapCancel: ActionData,
        tapConfirm: ActionData,
    ) {
        val fm = fragmentManager
        // Does nothing when a fragment with this tag already exists, so a repeated tap while it is
        // showing opens no second dialog.
        if (fm.findFragmentByTag(FRAGMENT_TAG) == null) {
            SendCardVerificationMailFragment.show(fm, cardId, tapCancel, tapConfirm)
        }
    }
}
