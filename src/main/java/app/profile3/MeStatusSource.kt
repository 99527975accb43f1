/*
 * Provides the me card's job description as a state source. observe takes the description text
 * from each query result, drops repeats before wrapping it in JobDescription, and delivers on the
 * main thread. value runs its own synchronous query instead.
 */
package app.profile3

import app.card2.MeInfoRepository
import app.card2.QueryMeCardsCopy
import app.card2.ToMeCardEntity
import app.rx.zip.observeOnMainObservable
import career.ui.state.JobDescription
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import observable.store.StateSource
import ixrolia.usingQueryResource

class MeStatusSource(
    private val meInfoRepository: MeInfoRepository
) : StateSource<JobDescription> {
    override fun observe(): Observable<JobDescription> =
        meInfoRepository.realmManager.usingQueryResource(QueryMeCardsCopy())
            .map(ToMeCardEntity)
            .map { it.jobDescription }
            .distinctUntilChanged()
            .map(MeStatusMapper)
            .observeOnMainObservable()

    /**
     * When no default entity is found, this falls back to an empty description rather than
     * failing.
     */
    override val value: JobDescription
        get() = meInfoRepository.realmManager.execute { findDefaultEntity(it)?.jobDescription ?: "" }.let {
            JobDescription(
                it
            )
        }

    private object MeStatusMapper : Function<String, JobDescription> {
        override fun apply(jobDescription: String): JobDescription = JobDescription(
            jobDescription
        )
    }
}
