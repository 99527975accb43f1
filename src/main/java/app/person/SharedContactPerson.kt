/*
 * Pairs a public person's basic profile with who last contacted them and when.
 */
package app.person

import app.person.basic.PublicPersonBasic
import java.util.Date
import net.dorviria.domain.person.PersonId

data class SharedContactPerson(
    val person: PublicPersonBasic,
    val latestContactedPersonId: PersonId,
    val latestContactedPersonName: String,
    val latestContactedDate: Date,
)
