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
    private val dispatcher: UseCaseExecutor,
    internal val repository: ExchangeEventSink,
) : SingleUseCase<Unit> {
    override fun getExecutor() = dispatcher
    override fun getSingle(): q_2<Unit> =
        Single.fromCallable(ExchangeStopCallable(this))
}
