package person.header

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId

/**
 * The write that [person.RealmPersonDeleter] queues: removes every stored profile of the person.
 */
class PersonRealmTask(
    val owner: Any,
    val personId: PersonId,
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        realm.where(PersonProfile::class.java)
            .equalTo("personIdRaw", personId.value)
            .findAll()
            .deleteAllFromRealm()
    }
}
