/*
 * Realm read that returns the priority of the company's employee category, which
 * SaveCompanyEmployees sets from its index; a missing category yields 0.
 */
package employee.cache

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.Category

class EmployeeCountQuery(val companyKey: String) : (RealmEntityStore, Realm) -> Int {
    override fun invoke(store: RealmEntityStore, realm: Realm): Int {
        return realm.where<Category>().equalTo("id", "ID_COMPANY_EMPLOYEES/$companyKey").findFirst()?.priority ?: 0
    }
}
