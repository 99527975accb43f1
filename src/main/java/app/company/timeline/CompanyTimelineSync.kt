/*
 * Refreshes a company's timeline from its start by requesting the first 30 posts with a null
 * cursor and saving them with the flag true. The paging fetch instead passes its stored cursor and
 * the flag false. Unlike the fetch, it does not check for other running timeline work.
 */
package app.company.timeline

import app.api.ApiBuilder
import app.api.CompanyApi
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId
import app.timeline.TimelinePostRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class CompanyTimelineSync(
        private val companyId: CompanyId,
        override val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<CompanyApi>,
        private val companyTimelineRepository: TimelinePostRepository
) : SingleUseCase<Unit> {
    override val executor: UseCaseExecutor get() {
        return dispatcher
    }

    override val single: Single<Unit>
        get() {
            val api = apiProvider.create(apiProvider.errorHandler)
            val observable = api
                    .fetchTimeline(companyId.rawValue, 30, null)
                    .doOnNext { json -> companyTimelineRepository.savePosts(companyId, json, true) }
                    .map { Unit }

            // singleOrError fails unless exactly one response is emitted.
            return observable.singleOrError()
        }
}
