/*
 * Builds a new PersonDetailProfileStore on each call for the requested person id, passing in the
 * single LiveRealm given at construction.
 */
package person.detail.memo

import app.keystore.StoreGetter
import app.realm.LiveRealm
import net.dorviria.domain.person.PersonId

class PersonDetailStoreFactory(private val realmManager: LiveRealm) : StoreGetter<PersonId, PersonDetailProfileStore> {

    override fun get(personId: PersonId): PersonDetailProfileStore = PersonDetailProfileStore(personId, realmManager)
}
