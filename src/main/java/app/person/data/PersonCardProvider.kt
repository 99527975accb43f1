/*
 * Supplies the email on the first card of the person with personId. It loads the person from the
 * repository on every read of value; a missing person, card or email passes null to
 * Options.ofNullable.
 */
package app.person.data

import net.dorviria.domain.person.PersonId
import app.db.PersonRepository
import option.Options
import app.person2.StringFlowSource
import option.Option

class PersonCardProvider(
    val personDao: PersonRepository,
    val personId: PersonId,
) : StringFlowSource {
    override val value: Option<String> get() =
        Options.ofNullable(
            personDao
                .loadPerson(personId.value, false)
                ?.firstCard
                ?.email,
        )
}
