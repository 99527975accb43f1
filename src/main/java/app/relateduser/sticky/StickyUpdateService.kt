/*
 * Writes a person's sticky flag by wrapping it in a StickyUpdateAction and running that through
 * the live Realm's executeTransaction.
 */
package app.relateduser.sticky

import app.realm.LiveRealm
import net.dorviria.domain.person.PersonId

class StickyUpdateService(
    private val realmManager: LiveRealm
) {

    fun updateSticky(personId: PersonId, sticky: Boolean) {
        val action = StickyUpdateAction(personId, sticky)
        realmManager.executeTransaction(action)
    }
}
