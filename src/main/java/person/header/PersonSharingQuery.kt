/*
 * Queries every Realm sharing row for the presenter's person; the presenter watches these results
 * to rebuild its header.
 */
package person.header

import io.realm.Realm
import net.dorviria.datasource.realm.entity.PersonSharingEntity
import app.realm.RealmScope

class PersonSharingQuery(val presenter: PersonDetailPresenter) : (RealmScope, Realm) -> Any? {
    override fun invoke(scope: RealmScope, realm: Realm): Any? {
        val query = realm.where(PersonSharingEntity::class.java)
        return query.equalTo("personId", presenter.personId.value).findAll()
    }
}
