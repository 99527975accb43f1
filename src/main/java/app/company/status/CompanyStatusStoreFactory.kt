/*
 * Holds one LiveRealm and builds a CompanyStatusStore for each given company id.
 */
package app.company.status

import app.realm.LiveRealm
import net.dorviria.domain.company.CompanyId

class CompanyStatusStoreFactory(val realmManager: LiveRealm) {
    fun create(companyId: CompanyId) = CompanyStatusStore(companyId, realmManager)
}
