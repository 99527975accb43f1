/*
 * Stores selected person ids in insertion order. As a CardSyncAction, running it clears the
 * selection.
 */
package person.selection

import cardsync.CardSyncAction
import net.dorviria.domain.person.PersonId

class PersonSelectionImpl: PersonSelection, CardSyncAction {
    /**
     * Duplicates are kept, since add does not check whether an id is already present.
     */
    val personIds = ArrayList<PersonId>()

    override fun add(personId: PersonId) {
        personIds.add(personId)
    }

    /**
     * Returns a copy, so later adds or clears don't change a list already handed out.
     */
    override fun get() :List<PersonId> {
        return personIds.toList()
    }

    override fun clear() {
        personIds.clear()
    }

    override fun execute() {
        this.clear()
    }
}
