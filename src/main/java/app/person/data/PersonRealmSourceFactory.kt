package app.person.data

import app.realm.LiveRealm
import net.dorviria.domain.person.PersonId
import app.db.PersonRepository
import provider.Getter

class PersonRealmSourceFactory(
    val realmManager: LiveRealm,
    val personDao: PersonRepository,
) : Getter<PersonId, PersonRealmSource> {
    /**
     * Each call returns a new instance. Its constructor takes personDao before realmManager.
     */
    override fun get(personId: PersonId): PersonRealmSource = PersonRealmSource(personDao, realmManager, personId)
}
