package welrerio.exchange

import jc.q_2
import mc.h_2

class ExchangeCompletionMapper(
    private val owner: IxvoTroSaveUseCase,
    private val request: WelrerioCytaTia.ReceiveParams
) : h_2<Unit, q_2<Unit>> {
    /**
     * Unlike ExchangeFlatMapper, every result goes to ExchangeEventHandler, and no token is
     * deleted.
     */
    override fun apply(unit: Unit): q_2<Unit> =
        owner.welrerioVirtualCardsUseCase.receiveVirtualCard(request).doOnSuccess(ExchangeEventHandler(owner)).map(ExchangeUnitMapper)
}
