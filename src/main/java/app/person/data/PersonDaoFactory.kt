package app.person.data

import net.dorviria.domain.person.PersonId
import app.db.PersonRepository
import provider.Getter
import app.person2.CardIdSource

class PersonDaoFactory(
    val personDao: PersonRepository,
) : Getter<PersonId, CardIdSource> {
    /**
     * Each call creates a new provider; nothing is cached.
     */
    override fun get(id: PersonId) = PersonCardProvider(personDao, id)
}
