/*
 * Loads the next page of a company's timeline. Unless a fetch or sync is already running on the
 * dispatcher, it reads the stored cursor, requests 30 posts after it and saves them to the
 * repository with the flag false. The running check and the cursor read happen when the single
 * property is read, while the request runs only when the returned single is subscribed.
 */
package app.company.timeline

import app.api.ApiBuilder
import app.api.CompanyApi
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId
import app.timeline.TimelinePostRepository
import usecase.UnitUseCase
import usecase.UseCaseExecutor
import app.util4.Preconditions

class CompanyTimelineFetch(
        private val companyId: CompanyId,
        override val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<CompanyApi>,
        private val companyTimelineRepository: TimelinePostRepository
) : UnitUseCase {
    override val executor: UseCaseExecutor get() {
        return dispatcher
    }

    override val single: Single<Unit>
        get() {
            // Skip when a fetch or sync of the company timeline is already running
            val runningUseCase = dispatcher.runningUseCases
                    .firstOrNull { it is CompanyTimelineFetch || it is CompanyTimelineSync }
            if (runningUseCase != null) {
                return Single.just(Unit)
            }

            val api = apiProvider.create(apiProvider.errorHandler)
            val timelineId = companyTimelineRepository.realmManager.read {
                TimelinePostRepository.findOrCreate(it, companyId).owner.cursor
            }
            Preconditions.requireNonNullValue(timelineId)
            val observable = api
                    .fetchTimeline(companyId.rawValue, 30, timelineId)
                    .doOnNext { json ->
                        companyTimelineRepository.savePosts(companyId, json, false)
                    }
                    .map { Unit }

            // singleOrError fails unless the API emits exactly one response.
            return observable.singleOrError()
        }
}
