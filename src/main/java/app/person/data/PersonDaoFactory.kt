/*
 * Creates a new PersonCardProvider for each requested id; all of them share the one repository.
 */
package app.person.data

import net.dorviria.domain.person.PersonId
import app.db.PersonRepository
import app.keystore.StoreGetter
import app.person2.StringFlowSource

class PersonDaoFactory(
    val personDao: PersonRepository,
) : StoreGetter<PersonId, StringFlowSource> {
    override fun get(id: PersonId) = PersonCardProvider(personDao, id)
}
