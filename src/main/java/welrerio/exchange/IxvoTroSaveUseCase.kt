package welrerio.exchange

import app.cytatia.ExchangeEventSink
import ic.a_2
import jc.q_2
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import wc.i_2
import wc.k_2

class IxvoTroSaveUseCase(
    internal val repository: ExchangeEventSink,
    internal val welrerioVirtualCardsUseCase: WelrerioCytaTia,
    private val dispatcher: UseCaseExecutor,
) : ParamUseCase<WelrerioCytaTia.ReceiveParams, Unit> {
    override fun getExecutor() = dispatcher
    /**
     * Same shape as IxvoTroUseCase, but starts with saveCallable and ends in
     * ExchangeCompletionMapper, which sends GotoReceived.
     */
    override fun singleFor(params: WelrerioCytaTia.ReceiveParams): q_2<Unit> =
        i_2(
            k_2(saveCallable(this)).l(a_2.a()),
            ExchangeCompletionMapper(this, params)
        )
}
