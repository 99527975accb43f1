/*
 * Implements fetch by running ResetCardState as a Realm transaction on the first ItemListEntity.
 */
package realm.update

import app.realm.LiveRealm
import repository.IncrementRepository

internal class RealmManagerHolder(
        val realmManager: LiveRealm
) : IncrementRepository {
    /** Empties the followed-companies list (LoadFollowingCompaniesAction). */
    override fun fetch() = realmManager.executeTransaction(ResetCardState())
}
