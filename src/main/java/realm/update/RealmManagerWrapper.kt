/*
 * Implements fetch by running ResetJsonCardState as a Realm transaction on the first
 * GroupListEntity.
 */
package realm.update

import app.realm.LiveRealm
import repository.CounterReloadRepository

internal class RealmManagerWrapper(
    val realmManager: LiveRealm
) : CounterReloadRepository {
    /** Empties the followed-users list (LoadFollowingUsersAction). */
    override fun fetch() = realmManager.executeTransaction(ResetJsonCardState())
}
