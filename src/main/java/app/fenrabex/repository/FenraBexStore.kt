package app.fenrabex.repository

import fenrabex.relatedemployees.RelatedEmployeesRepository
import app.realm.LiveRealm
import app.realm.rx.asChangesetObservable
import fenrabex.FenraBexItem
import fenrabex.FenraBexStateSource
import option.NoneOption
import option.Option

class FenraBexStore(
    val realmManager: LiveRealm,
    val gson: f6.j_2,
    val publishedUrl: String,
    val repository: RelatedEmployeesRepository
) : FenraBexStateSource {

    /**
     * Starts empty and stays so until the first item arrives, so getValue can return none early.
     */
    private var state: Option<FenraBexItem> = NoneOption.NONE

    // Each emitted item becomes the current value before the stream is shared.
    private val sharedObservable = realmManager.asChangesetObservable(QueryByPublishedUrl(this), IgnoreChangeset()) { }
            .switchMap(FirstRequirementMapper(this)).doOnNext({ item: Option<FenraBexItem> -> state = item }).share()

    /**
     * Returns the same shared stream on every call, so subscribers share one query.
     */
    override fun observe(): jc.l_2<Option<FenraBexItem>> = sharedObservable

    override fun getValue() = state
}
