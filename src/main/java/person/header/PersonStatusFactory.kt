/*
 * Creates a PersonSharedStatus per person, all sharing this RealmManager.
 */
package person.header

import net.dorviria.domain.person.PersonId
import app.realm.RealmManager

class PersonStatusFactory(val realmManager: RealmManager) {
    fun createPersonStatus(personId: PersonId): PersonSharedStatus =
            PersonSharedStatus(personId, realmManager)
}
