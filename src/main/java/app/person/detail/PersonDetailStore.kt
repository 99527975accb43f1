/*
 * Pairs a person id with a tag repository; the nested factory builds one store per id.
 */
package app.person.detail

import app.local.tag.MyTagRepository
import net.dorviria.domain.person.PersonId

class PersonDetailStore(
    internal val personId: PersonId,
    internal val personRepository: MyTagRepository,
) {

    interface PersonDetailStoreFactory {
        fun create(personId: PersonId): PersonDetailStore
    }
}
