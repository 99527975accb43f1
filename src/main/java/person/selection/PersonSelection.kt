/*
 * Contract for collecting chosen person ids, reading them and resetting.
 */
package person.selection

import net.dorviria.domain.person.PersonId

interface PersonSelection {
    fun add(personId: PersonId)
    fun get(): List<PersonId>
    fun clear()
}
