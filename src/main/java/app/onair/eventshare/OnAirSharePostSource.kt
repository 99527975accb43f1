package app.onair.eventshare

import onair.domain.OnAirEventIdSource
import net.dorviria.domain.onAir.OnAirEventId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class OnAirSharePostSource(
    override val dispatcher: UseCaseExecutor,
    val createEventSharePostItemEventIdRepository: OnAirEventIdSource,
) : ParamUseCase<OnAirEventId, Boolean> {

    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * The Boolean comes from OnAirEventIdCallable, which is given this source and the event id.
     */
    override fun singleFor(onAirEventId: OnAirEventId): jc.q_2<Boolean> {
        return Single.fromCallable(OnAirEventIdCallable(this, onAirEventId))
    }
}
