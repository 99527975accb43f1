/*
 * Builds a new PersonCardsStore on each get call, with every store sharing the one LiveRealm given
 * at construction.
 */
package app.person.store

import app.keystore.StoreGetter
import app.realm.LiveRealm
import net.dorviria.domain.person.PersonId

internal class PersonCardsStoreFactory(
    private val realmManager: LiveRealm
) : StoreGetter<PersonId, PersonCardsStore> {
    override operator fun get(personId: PersonId): PersonCardsStore {
        return PersonCardsStore(personId, realmManager)
    }
}
