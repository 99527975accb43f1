/*
 * Wraps an on-air event id task as a parameterized use case, deferring OnAirEventTask until the
 * Single is subscribed and replacing its result with Unit; executor just returns the injected
 * dispatcher.
 */
package app.onair.eventshare

import onair.domain.OnAirEventIdSource
import net.dorviria.domain.onAir.OnAirEventId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class OnAirSharePostSource(
    override val dispatcher: UseCaseExecutor,
    val createEventSharePostItemEventIdRepository: OnAirEventIdSource,
) : ParamUseCase<OnAirEventId, Unit> {

    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * OnAirEventTask, given this source and the event id, stores the id.
     */
    override fun singleFor(onAirEventId: OnAirEventId): Single<Unit> {
        return Single.fromCallable(OnAirEventTask(this, onAirEventId)).map { Unit }
    }
}
