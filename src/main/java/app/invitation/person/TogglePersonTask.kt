/*
 * Removes the id if it is selected and otherwise adds it: with {A} selected, toggling A gives {}
 * and toggling B gives {A, B}. Each branch writes a whole new set back.
 */
package app.invitation.person

import java.util.concurrent.Callable
import net.dorviria.domain.person.PersonId

class TogglePersonTask(
    private val owner: TogglePersonHandler,
    private val personId: PersonId
) : Callable<Unit> {
    override fun call() {
        if (owner.invitationSelectedPersonsStorage.value.contains(personId)) {
            owner.invitationSelectedPersonsStorage.setValue(owner.invitationSelectedPersonsStorage.value - personId)
        } else {
            owner.invitationSelectedPersonsStorage.setValue(owner.invitationSelectedPersonsStorage.value + personId)
        }
    }
}
