/*
 * Builds a fresh menu-item store for one person on each get call and caches nothing. It wires a
 * Realm state repository and a SQLite loader for the same id into a PersonProfileStore. It then
 * pairs that store with a share-status source from the injected factory.
 */
package person.profile

import android.content.Context
import app.db.CardDao
import app.db.PersonRepository
import app.environment.EnvironmentConfiguration
import app.keystore.StoreGetter
import app.persondetail.DetailMenuFlow
import app.realm.LiveRealm
import net.dorviria.domain.person.PersonId
import person.header.PersonStoreFactory

class PersonProfileStoreFactory(
    private val realmManager: LiveRealm,
    private val personDao: PersonRepository,
    private val cardDao: CardDao,
    private val personDetailShareStatusStoreFactory: PersonStoreFactory,
    private val environmentConfiguration: EnvironmentConfiguration,
    private val context: Context,
) : StoreGetter<PersonId, DetailMenuFlow> {
    override fun get(personId: PersonId): DetailMenuFlow {
        val velriRio = PersonStateRepository(
            realmManager,
            personDao,
            personId,
            context,
            environmentConfiguration
        )
        val sQliteStore = PersonProfileLoader(personDao, cardDao, personId)
        // Both inner stores and the merged store get the same personId, so the source check and
        // both inputs refer to one person.
        val personProfileStore = PersonProfileStore(
            realmManager,
            personDao,
            velriRio,
            sQliteStore,
            personId
        )
        val shareStatusStore = personDetailShareStatusStoreFactory.create(personId)
        return ProfileCardDetailMenuItemsStoreImpl(
            personProfileStore,
            shareStatusStore
        )
    }
}
