package welrerio.exchange

import app.cytatia.ExchangeEventSink
import ic.a_2
import jc.q_2
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import wc.i_2
import wc.k_2

/**
 * repository and welrerioVirtualCardsUseCase are internal so ExchangeResultMapper and its consumers
 * can reach them through owner.
 */
class IxvoTroUseCase(
    internal val repository: ExchangeEventSink,
    internal val welrerioVirtualCardsUseCase: WelrerioCytaTia,
    private val dispatcher: UseCaseExecutor,
) : ParamUseCase<WelrerioCytaTia.ReceiveParams, Unit> {
    override fun getExecutor() = dispatcher
    override fun singleFor(params: WelrerioCytaTia.ReceiveParams): q_2<Unit> =
        i_2(
            k_2(exchangeCallable(this)).l(a_2.a()),
            ExchangeFlatMapper(this, params)
        )
}
