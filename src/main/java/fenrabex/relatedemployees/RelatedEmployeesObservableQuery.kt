/*
 * Realm query that returns every Category matching one requirement's related-employees key;
 * RelatedEmployeesRepository observes it for changes.
 */
package fenrabex.relatedemployees

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.domain.fenraBex.FenraBexId

class RelatedEmployeesObservableQuery(
    private val requirementId: FenraBexId,
    private val repository: RelatedEmployeesRepository,
) : (RealmEntityStore, Realm) -> RealmResults<Category> {

    /**
     * findAll yields empty results instead of null when nothing is stored, and toRelatedEmployees
     * turns those into an empty list.
     */
    override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<Category> {
        return realm.where(Category::class.java)
            .equalTo("id", "ID_HIRING_REQUIREMENT_RELATED_EMPLOYEES/" + requirementId.value)
            .findAll()
    }
}
