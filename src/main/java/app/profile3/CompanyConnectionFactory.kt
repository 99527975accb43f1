/*
 * Builds a new CompanyConnectionHolder for every requested id, each sharing the same LiveRealm,
 * and keeps no cache of holders.
 */
package app.profile3

import app.company6.CompanyConnectionHolder
import app.keystore.StoreGetter
import app.realm.LiveRealm

class CompanyConnectionFactory(
    private val realmManager: LiveRealm
) : StoreGetter<String, CompanyConnectionHolder> {
    override fun get(companyConnectionId: String): CompanyConnectionHolder =
        CompanyConnectionHolder(companyConnectionId, realmManager)
}
