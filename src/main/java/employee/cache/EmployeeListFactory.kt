/*
 * Builds a CompanyEmployeeList for each company, all sharing one live Realm manager.
 */
package employee.cache

import app.realm.LiveRealm
import net.dorviria.domain.company.CompanyId

class EmployeeListFactory(val realmManager: LiveRealm) {

    fun forCompany(companyId: CompanyId) = CompanyEmployeeList(companyId, realmManager)
}
