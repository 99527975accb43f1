/*
 * Resolves the logged-in person's id once, at construction, and always returns that same PersonId
 * as the source's value.
 */
package app.person.data

import app.person2.PersonIdSource
import net.dorviria.domain.person.PersonId

class MyPersonIdHolder(myPersonIdRawValueRepository: MyPersonIdRawValueRepository) : PersonIdSource {
    internal val personId: PersonId = PersonId(myPersonIdRawValueRepository.getMyPersonId())

    override val value: PersonId get() {
        return personId
    }
}
