/*
 * Publishes the job entity matched by one published URL as an observable Option, joined with its
 * related employees, and keeps the latest emitted result as value.
 */
package app.fenrabex.repository

import fenrabex.relatedemployees.RelatedEmployeesRepository
import app.realm.LiveRealm
import ixrolia.asChangesetObservable
import fenrabex.FenraBexItem
import observable.store.StateSource
import option.NoneOption
import option.Option
import io.reactivex.rxjava3.core.Observable
import com.google.gson.Gson

class FenraBexStore(
    val realmManager: LiveRealm,
    val gson: Gson,
    val publishedUrl: String,
    val repository: RelatedEmployeesRepository
) : fenrabex.FenraBexItemState {

    /**
     * Starts as NONE and changes only when the shared stream emits, so value stays NONE until
     * something subscribes to observe.
     */
    internal var state: Option<FenraBexItem> = NoneOption.NONE

    // Each emitted item becomes the current value before the stream is shared.
    private val sharedObservable = realmManager.asChangesetObservable(QueryByPublishedUrl(this), IgnoreChangeset()) { }
            .switchMap(FirstRequirementMapper(this)).doOnNext({ item: Option<FenraBexItem> -> state = item }).share()

    override fun observe(): Observable<Option<FenraBexItem>> = sharedObservable

    override val value get() = state
}
