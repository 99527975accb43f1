/*
 * Supplies a PersonActionsStore for a person id, built from the person repository and a
 * share-status store.
 */
package app.cards

import app.db.PersonRepository
import app.keystore.StoreGetter
import net.dorviria.domain.person.PersonId
import person.header.PersonStoreFactory

class ShareStatusProvider(
    val personDao: PersonRepository,
    val personDetailShareStatusStoreFactory: PersonStoreFactory
) : StoreGetter<PersonId, PersonActionsStore> {
    /**
     * Creates new stores on every call, with no caching, so repeated gets for the same id return
     * separate instances.
     */
    override fun get(personId: PersonId): PersonActionsStore {
        val personUserStatusStore = personDetailShareStatusStoreFactory.create(personId)
        return PersonActionsStore(personDao, personUserStatusStore, personId)
    }
}
