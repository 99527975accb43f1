package app.onair

import app.api.ApiBuilder
import app.api.OnAirEventService
import app.onair2.OnAirEventRepository
import io.reactivex.rxjava3.core.Single
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.OnAirEventId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class OnAirEventDetailLoader(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<OnAirEventService>,
    private val repository: OnAirEventRepository,
    private val loadEventDetailUseCase: LoadEventDetailUseCase,
) : ParamUseCase<OnAirEventId, Unit> {
    /**
     * The callers hand this in as the delete-like step (the like step is OnAirEventJoinLoader).
     * Chain order: unlikeEvent, invalidate this id's repository entry, then loadEventDetail.
     */
    override fun singleFor(onAirEventId: OnAirEventId): Single<Unit> {
        return apiProvider.create(apiProvider.errorHandler)
            .unlikeEvent(onAirEventId.value)
            .doOnComplete { repository.invalidate(onAirEventId) }
            .andThen(loadEventDetailUseCase.singleFor(onAirEventId))
    }

    override val executor get() = dispatcher
}
