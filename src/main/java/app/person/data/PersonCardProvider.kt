package app.person.data

import net.dorviria.domain.person.PersonId
import app.db.PersonRepository
import option.Options
import app.person2.CardIdSource

class PersonCardProvider(
    val personDao: PersonRepository,
    val personId: PersonId,
) : CardIdSource {
    /**
     * A missing person, first card or email gives an empty Options value instead of null.
     */
    override val value: Any? get() =
        Options.ofNullable(
            personDao
                .loadPerson(personId.value, false)
                ?.firstCard
                ?.email,
        )
}
