/*
 * Requests removal of one person by registering a PersonRealmTask, which holds this deleter and
 * the ID, with the LiveRealm.
 */
package person

import app.realm.LiveRealm
import net.dorviria.domain.person.PersonId
import person.header.PersonRealmTask

class RealmPersonDeleter(internal val realmManager: LiveRealm) {

    fun deleteByPersonId(personId: PersonId) {
        realmManager.addListener(PersonRealmTask(this, personId))
    }
}
