package app.profile3

import app.company6.CompanyConnectionHolder
import app.keystore.StoreGetter
import app.realm.LiveRealm

class CompanyConnectionFactory(
    private val realmManager: LiveRealm
) : StoreGetter<CompanyConnection, String> {
    /**
     * Each call builds a new holder for the id, and nothing is cached between calls.
     */
    override fun get(companyConnectionId: String): CompanyConnection =
        CompanyConnectionHolder(companyConnectionId, realmManager)
}
