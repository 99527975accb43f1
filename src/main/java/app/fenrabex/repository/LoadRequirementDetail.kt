/*
 * Builds the full item for one job entity each time a new list of related employees arrives,
 * running the build inside a Realm read.
 */
package app.fenrabex.repository

import fenrabex.relatedemployees.RelatedEmployeesData as RelatedEmployee
import fenrabex.FenraBexItem
import net.dorviria.datasource.realm.entity.JobEntity
import net.dorviria.domain.fenraBex.FenraBexId
import option.Option
import option.Options
import io.reactivex.rxjava3.functions.Function

internal class LoadRequirementDetail(
    private val store: FenraBexStore,
    private val entity: JobEntity
) : Function<List<RelatedEmployee>, Option<FenraBexItem>> {

    override fun apply(relatedEmployees: List<RelatedEmployee>): Option<FenraBexItem> {
        val id = FenraBexId(entity.id)
        val item = store.realmManager.read(
            BuildFenraBex(entity, id, store, relatedEmployees)
        )
        // A null read result becomes an empty Option, not an error.
        return Options.ofNullable(item)
    }
}
