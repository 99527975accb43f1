/*
 * Turns stored related-employee categories into RelatedEmployeesData lists. It offers either a
 * stream that re-emits whenever Realm reports a changeset on the query, or a direct conversion
 * that RelatedEmployeesQuery reuses.
 */
package fenrabex.relatedemployees

import app.datasource.mapping.toPersonItem
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.domain.fenraBex.FenraBexId
import ixrolia.asChangesetObservable

class RelatedEmployeesRepository(
    val realmManager: LiveRealm,
) {

    /**
     * Each changeset's collection is converted again in full, so subscribers always receive a
     * complete list.
     */
    fun observeRelatedEmployees(requirementId: FenraBexId): Observable<List<RelatedEmployeesData>> {
        return realmManager.asChangesetObservable(RelatedEmployeesObservableQuery(requirementId, this)).map { results ->
            toRelatedEmployees(results.collection)
        }
    }

    /**
     * Any categories after the first are ignored. Employees keep their stored order, and missing
     * results give an empty list.
     */
    fun toRelatedEmployees(results: RealmResults<Category>): List<RelatedEmployeesData> {
        // 先頭のカテゴリから関連社員を取得
        val relatedEmployees = results.firstOrNull()?.items ?: emptyList()
        // 関連社員をRelatedEmployeesDataに変換
        return relatedEmployees.map { person ->
            person.toPersonItem()
        }
    }
}
