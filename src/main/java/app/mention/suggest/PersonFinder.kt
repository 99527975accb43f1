/*
 * Lookup contract returning a person's display info by ID, or null.
 */
package app.mention.suggest

import app.person2.PersonDisplayInfo
import net.dorviria.domain.person.PersonId

interface PersonFinder {
    fun find(personId: PersonId): PersonDisplayInfo?
}
