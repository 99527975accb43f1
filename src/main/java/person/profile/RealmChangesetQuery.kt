/*
 * Returns every Realm PersonProfile row whose personIdRaw equals the given id, as a RealmResults
 * typed as Any. The store argument is not used.
 */
package person.profile

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId

class RealmChangesetQuery(
    private val personId: PersonId
) : (RealmEntityStore, Realm) -> Any {
    override fun invoke(
        velriRio: RealmEntityStore,
        realm: Realm
    ): Any {
        val query = realm.where(PersonProfile::class.java)
        return query.equalTo("personIdRaw", personId.value).findAll()
    }
}
