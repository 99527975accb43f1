/*
 * Likes an on-air event and then reloads its detail, invalidating that event's repository entry
 * between the two steps.
 */
package app.onair

import app.api.ApiBuilder
import app.api.OnAirEventService
import app.onair2.OnAirEventRepository
import io.reactivex.rxjava3.core.Single
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.OnAirEventId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class OnAirEventJoinLoader(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<OnAirEventService>,
    private val repository: OnAirEventRepository,
    private val loadEventDetailUseCase: LoadEventDetailUseCase,
) : ParamUseCase<OnAirEventId, Unit> {

    override fun singleFor(onAirEventId: OnAirEventId): Single<Unit> {
        // A failed likeEvent skips both the invalidation and the reload; on success the invalidate
        // runs before the detail load is subscribed, so the reload starts after the entry is
        // dropped.
        return apiProvider.create(apiProvider.errorHandler)
            .likeEvent(onAirEventId.value)
            .doOnComplete { repository.invalidate(onAirEventId) }
            .andThen(loadEventDetailUseCase.singleFor(onAirEventId))
    }

    override val executor get() = dispatcher
}
