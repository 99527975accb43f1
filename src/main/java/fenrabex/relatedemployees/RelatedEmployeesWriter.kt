/*
 * Saves a requirement's related employees from a JSON response into Realm as one Category keyed by
 * the requirement.
 */
package fenrabex.relatedemployees

import app.person.util.PersonMapper
import app.realm.RealmEntityStore
import app.util4.getRequiredArray
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.fenraBex.FenraBexId

class RelatedEmployeesWriter(
    private val relatedEmployeesJson: JsonNode,
    repository: RelatedEmployeesRepository,
    private val requirementId: FenraBexId,
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // This array sets both the number of items and the category priority.
        val employees = relatedEmployeesJson.getRequiredArray("related_employees")

        // カテゴリを作成
        val category = Category().also { category ->
            category.id = "ID_HIRING_REQUIREMENT_RELATED_EMPLOYEES/" + requirementId.value
            // The priority equals the employee count; for example, a 3-element array gives
            // priority 3.
            category.priority = employees.size()
            val relatedEmployees = RealmList<PersonProfile>().apply {
                // Elements are converted in array order, so the stored item order matches the
                // response.
                for (i in 0 until employees.size()) {
                    val employee = employees.get(i)

                    val employeeProfile = PersonMapper.personFromEightUserJson(employee, realm)
                    add(employeeProfile)
                }
            }
            category.items = relatedEmployees
        }
        // Realm allows copyToRealmOrUpdate only inside a write transaction, so this function must
        // run in one. An existing object with the same primary key is updated rather than
        // duplicated.
        realm.copyToRealmOrUpdate(category)
    }
}
