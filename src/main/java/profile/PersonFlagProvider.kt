/*
 * Adapts a repository read for one person into a state source. value runs a fresh read on each
 * access, and observe re-reads it each time the query observable emits.
 */
package profile

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.PersonProfile
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId
import observable.store.StateSource
import person.profile.RealmChangesetQuery
import person.profile.RealmManagerHolder
import person.profile.RealmReadFunction
import ixrolia.queryObservable

/** Exposes a per-person flag read from the repository; a missing value reads as false. */
class PersonFlagProvider(
    val personId: PersonId,
    val repository: RealmManagerHolder
) : StateSource<Boolean> {
    /**
     * The emitted query results are ignored, and each emission triggers a new read of value.
     * Routing through a Flowable with LATEST keeps only the newest pending item when a consumer
     * lags.
     */
    override fun observe(): Observable<Boolean> =
        repository.realmManager.queryObservable<PersonProfile>(
                @Suppress("UNCHECKED_CAST")
                (RealmChangesetQuery(personId) as (RealmEntityStore, Realm) -> RealmResults<PersonProfile>)
            )
                .map { value }.toFlowable(BackpressureStrategy.LATEST).toObservable()

    /**
     * Nothing is cached, so every access queries the repository again.
     */
    override val value: Boolean
        get() =
            repository.realmManager.read(
                RealmReadFunction(personId)
            ) ?: false
}
