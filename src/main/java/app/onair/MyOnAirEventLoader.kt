package app.onair

import app.api.ApiBuilder
import app.api.OnAirEventService
import app.onair2.OnAirEventRepository
import app.person.data.MyPersonIdRawValueRepository
import io.reactivex.rxjava3.core.Single
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.OnAirEventId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class MyOnAirEventLoader(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<OnAirEventService>,
    private val repository: OnAirEventRepository,
    private val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    private val loadEventDetailUseCase: LoadEventDetailUseCase,
) : ParamUseCase<OnAirEventId, Unit> {

    /**
     * Removes the current person from the event's participants, invalidates this id's repository
     * entry, then reloads the detail. getMyPersonId is read when load is called, not when the
     * result later runs.
     */
    override fun singleFor(onAirEventId: OnAirEventId): Single<Unit> {
        return apiProvider.create(apiProvider.errorHandler)
            .removeParticipant(
                eventId = onAirEventId.value,
                personId = myPersonIdRawValueRepository.getMyPersonId()
            )
            .doOnComplete { repository.invalidate(onAirEventId) }
            .andThen(loadEventDetailUseCase.singleFor(onAirEventId))
    }

    override val executor get() = dispatcher
}
