/*
 * Creates a PersonProfileStore for one person id, building a new PersonStateRepository and
 * PersonProfileLoader for it from shared Realm, DAO, context and configuration objects. Every get
 * call makes new instances; none are cached here.
 */
package person.profile

import android.content.Context
import app.db.CardDao
import app.db.PersonRepository
import app.environment.EnvironmentConfiguration
import app.keystore.StoreGetter
import app.realm.LiveRealm
import net.dorviria.domain.person.PersonId

class PersonDetailFactory(
    private val realmManager: LiveRealm,
    private val personDao: PersonRepository,
    private val cardDao: CardDao,
    private val context: Context,
    private val environmentConfiguration: EnvironmentConfiguration
) : StoreGetter<PersonId, PersonProfileStore> {

    override fun get(key: PersonId): PersonProfileStore {
        val stateRepository = PersonStateRepository(
            realmManager = realmManager,
            personDao = personDao,
            personId = key,
            context,
            environmentConfiguration
        )

        // The same key goes to repository, loader and store, so all three address one person.
        val loader = PersonProfileLoader(personDao, cardDao, key)
        return PersonProfileStore(
            realmManager,
            personDao,
            stateRepository,
            loader,
            personId = key
        )
    }
}
