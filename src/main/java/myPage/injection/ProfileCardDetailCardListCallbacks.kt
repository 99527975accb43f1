/*
 * Implements the card actions as no-ops: both callbacks ignore their arguments and return
 * immediately without side effects.
 */
package myPage.injection

import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder
import net.dorviria.domain.person.PersonId

class ProfileCardDetailCardListCallbacks : ProfileCardDetailCardListBinder.CardActions {
    override fun showEvdeNoUpdateOrderMenu(
        mainFriendCardPersonId: PersonId,
        switchOrderToPrimary: Boolean
    ) {
    }

    override fun switchPrimaryCardDisplay() {
    }
}
