package welrerio.exchange

import app.cytatia.ExchangeEvent
import app.cytatia.ExchangeEventSink
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * Stops the virtual card exchange by sending Reset to the exchange events.
 */
class ExchangeStopUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val repository: ExchangeEventSink,
) : SingleUseCase<Unit> {
    override val executor get() = dispatcher
    override val single: Single<Unit> get() =
        Single.fromCallable { repository.send(ExchangeEvent.Reset) }
}
