/*
 * Creates a new PersonNameStore for each PersonId, passing it the shared repository and LiveRealm.
 */
package app.person.data

import app.realm.LiveRealm
import net.dorviria.domain.person.PersonId
import app.db.PersonRepository
import app.keystore.StoreGetter

class PersonRealmSourceFactory(
    val realmManager: LiveRealm,
    val personDao: PersonRepository,
) : StoreGetter<PersonId, PersonNameStore> {
    override fun get(personId: PersonId): PersonNameStore = PersonNameStore(personDao, realmManager, personId)
}
