package app.onair

import app.api.ApiBuilder
import app.api.OnAirEventService
import app.onair2.OnAirEventRepository
import jc.q_2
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
     * Chain order: getEvent, invalidate this id's repository entry, then loadEventDetail. The
     * getEvent response and the loaded detail are both dropped in favour of Unit.
     */
    override fun singleFor(onAirEventId: OnAirEventId): q_2<Unit> {
        return apiProvider.create(apiProvider.errorHandler)
            .getEvent(onAirEventId.value)
            .doOnSuccess { repository.invalidate(onAirEventId) }
            .flatMap { loadEventDetailUseCase.singleFor(onAirEventId) }
    }

    override val executor get() = dispatcher
}
