/*
 * Turns an optional JobEntity into a stream of (job, card) pairs. With no job it emits one pair
 * whose card is None; with a job it watches CardRecord rows whose id equals the job's title and,
 * on each Realm changeset, emits the job paired with the first match or None.
 */
package post

import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.JobEntity
import option.None
import option.Option
import ixrolia.asChangesetObservable
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class CompanyLookupMapper(private val repository: RecommendedFenraBexRepository) :
    Function<
        Option<out JobEntity>,
        Observable<Pair<Option<out JobEntity>, Option<CardRecord>>>
    > {
  override fun apply(
      company: Option<out JobEntity>
  ): Observable<Pair<Option<out JobEntity>, Option<CardRecord>>> {
    val j = company.getOrNull()
    return if (j == null) {
      Observable.just(Pair<Option<out JobEntity>, Option<CardRecord>>(company, None))
    } else {
      // The cast is needed because RealmLookupFunction returns Any; mode 0 makes it return the
      // CardRecord query results, so the cast holds for that mode.
      repository.realmManager
          .asChangesetObservable<CardRecord>(
              @Suppress("UNCHECKED_CAST")
              (RealmLookupFunction(j.title, 0) as (RealmEntityStore, Realm) -> RealmResults<CardRecord>)
          )
          .map(FirstOrNullMapper)
          .map(PairWithCompanyMapper(company))
    }
  }
}
