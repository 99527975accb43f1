/*
 * Writes a company connection's new position to Realm inside a transaction. It runs as an Rx
 * Action after the server update completes.
 */
package app.profile

import app.company6.CompanyConnectionUpdate
import io.reactivex.rxjava3.functions.Action

class CompanyConnectionSaveTask(
    private val owner: CompanyConnectionUpdater,
    private val companyConnectionId: String,
    private val position: Int
) : Action {
    override fun run() {
        val update = CompanyConnectionUpdate(companyConnectionId, position)
        owner.companyConnectionRepository.realmManager.executeTransaction { update.invoke(this, it) }
    }
}
