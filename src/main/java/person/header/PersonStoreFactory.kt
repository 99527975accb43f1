package person.header

import app.realm.LiveRealm
import mycard.UserStatusFlags
import net.dorviria.domain.person.PersonId

/**
 * Builds a person's share status store (PersonUserStatusStore) for a person detail screen; each
 * call builds a new one.
 */
class PersonStoreFactory(
    private val realmManager: LiveRealm,
    private val userStatusStore: UserStatusFlags,
) {
    fun create(personId: PersonId): PersonUserStatusStore =
        PersonUserStatusStore(userStatusStore, personId, realmManager)
}
