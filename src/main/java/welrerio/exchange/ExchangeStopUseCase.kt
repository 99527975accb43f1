package welrerio.exchange

import app.cytatia.ExchangeEventSink
import jc.q_2
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import wc.k_2

/**
 * Never reads repository itself. It hands itself to ExchangeStopCallable instead.
 */
class ExchangeStopUseCase(
    private val dispatcher: UseCaseExecutor,
    internal val repository: ExchangeEventSink,
) : SingleUseCase<Unit> {
    override fun getExecutor() = dispatcher
    override fun getSingle(): q_2<Unit> =
        k_2(ExchangeStopCallable(this))
}
