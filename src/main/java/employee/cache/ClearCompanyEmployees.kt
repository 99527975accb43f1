/*
 * Realm transaction body that empties a company's cached employee category and resets its
 * priority, which EmployeeCountQuery reports as the count, to 0.
 */
package employee.cache

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.domain.company.CompanyId

class ClearCompanyEmployees(
    val companyId: CompanyId
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(realmEntityStore: RealmEntityStore, realm: Realm) {
        realm.where<Category>()
            .equalTo("id", "ID_COMPANY_EMPLOYEES/${companyId.rawValue}")
            .findFirst()
            ?.run {
                // Does nothing when no category exists; the category row itself stays in Realm.
                this.items.clear()
                this.priority = 0
            }
    }
}
