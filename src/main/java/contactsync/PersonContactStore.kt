/*
 * Bundles the own-person ID repository with the Realm manager used for transactions.
 */
package contactsync

import app.person.data.MyPersonIdRawValueRepository
import app.person.store.RealmQueryFunction
import app.realm.LiveRealm
import net.dorviria.domain.person.PersonId

class PersonContactStore(
        val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
        val realmManager: LiveRealm
) {
    fun deletePerson(personId: PersonId) {
        // RealmQueryFunction receives this store and the open Realm, so its work runs inside the
        // transaction.
        realmManager.executeTransaction { realm -> RealmQueryFunction(personId, 1).invoke(this, realm) }
    }
}
