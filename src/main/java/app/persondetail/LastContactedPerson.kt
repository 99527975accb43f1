/*
 * Records which person was last contacted, their name if known, and when.
 */
package app.persondetail

import net.dorviria.domain.person.PersonId
import java.util.Date

data class LastContactedPerson(
        val contactedPersonId: PersonId,
        val contactedPersonName: String?,
        val contactedDate: Date
)
