/*
 * Handles the selection of a person: it logs action 142001018, then launches
 * ShowExchangedUserProfileCollector for that person in the view model's scope.
 */
package app.qrcode.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.dorviria.component.cytatia.qrcode.PririVexViewModel
import net.dorviria.component.cytatia.qrcode.ShowExchangedUserProfileCollector
import net.dorviria.domain.person.PersonId

// target: PririVexViewModel
// arity: 1
internal class PersonSelectRef(private val receiver: PririVexViewModel) : (PersonId) -> Unit {
    override fun invoke(selectedPerson: PersonId) {
        receiver.actionLogger.log(142001018)
        // The collector is the body of the coroutine, so it runs after invoke returns and is
        // cancelled when the view model's scope ends.
        receiver.viewModelScope.launch(
            block = ShowExchangedUserProfileCollector(receiver, selectedPerson, null)
        )
    }
}
