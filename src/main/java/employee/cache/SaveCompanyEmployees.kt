/*
 * Realm transaction body that turns a JSON array of people into PersonProfile objects and upserts
 * them as the company's employee category, storing index as its priority.
 */
package employee.cache

import app.person.util.PersonMapper.personFromJson
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.company.CompanyId

class SaveCompanyEmployees(
    val jsonNode: JsonNode,
    val companyId: CompanyId,
    val index: Int
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(realmEntityStore: RealmEntityStore, realm: Realm) {
        val persons = RealmList<PersonProfile>()
        (0 until jsonNode.size()).map { jsonNode[it] }.forEach { json: JsonNode ->
            persons.add(personFromJson(json, realm))
        }
        // copyToRealmOrUpdate replaces any category with this id, so earlier items are
        // overwritten, not appended; for example, index 40 makes EmployeeCountQuery return 40.
        Category().apply {
            id = "ID_COMPANY_EMPLOYEES/${companyId.rawValue}"
            priority = index
            items = persons
        }.run {
            realm.copyToRealmOrUpdate(this)
        }
    }
}
