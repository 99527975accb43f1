package welrerio.exchange

import app.cytatia.ExchangeEventSink
import jc.q_2
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * Never reads repository itself. It hands itself to ExchangeStopCallable instead.
 */
class ExchangeStopUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val repository: ExchangeEventSink,
) : SingleUseCase<Unit> {
    override val executor get() = dispatcher
    override val single: q_2<Unit> get() =
        Single.fromCallable(ExchangeStopCallable(this))
}
