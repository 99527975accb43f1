/*
 * Turns each change in the Realm query results into a stream for the first matching job, switching
 * to that job's related-employees stream and building a detail item on each emission.
 */
package app.fenrabex.repository

import fenrabex.FenraBexItem
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.JobEntity
import net.dorviria.domain.fenraBex.FenraBexId
import option.NoneOption
import option.Option
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.realm.rx.CollectionChange

internal class FirstRequirementMapper(private val store: FenraBexStore) :
    Function<CollectionChange<RealmResults<JobEntity>>, Observable<Option<FenraBexItem>>> {

    override fun apply(change: CollectionChange<RealmResults<JobEntity>>): Observable<Option<FenraBexItem>> {
        val entity = change.collection.firstOrNull()

        // When no job matches, the stream emits a single NoneOption, so observers see the item as
        // absent.
        if (entity == null) {
            return Observable.just(NoneOption)
        }

        return store.repository
            .observeRelatedEmployees(FenraBexId(entity.id))
            .map(LoadRequirementDetail(store, entity))
    }
}
