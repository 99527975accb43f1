/*
 * Reads a requirement's related employees once, looking up the Category by its composite key and
 * converting it through the repository.
 */
package fenrabex.relatedemployees

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.domain.fenraBex.FenraBexId

class RelatedEmployeesQuery(
    private val requirementId: FenraBexId,
    private val repository: RelatedEmployeesRepository,
) : (RealmEntityStore, Realm) -> List<RelatedEmployeesData> {

    /**
     * Uses the same key format as the writer and the other queries; if no category is stored, the
     * result is an empty list.
     */
    override fun invoke(store: RealmEntityStore, realm: Realm): List<RelatedEmployeesData> {
        // 関連社員情報のカテゴリを取得
        val categories = realm.where(Category::class.java)
            .equalTo("id", "ID_HIRING_REQUIREMENT_RELATED_EMPLOYEES/" + requirementId.value)
            .findAll()

        // 関連社員をRelatedEmployeesDataに変換
        return repository.toRelatedEmployees(categories)
    }
}
