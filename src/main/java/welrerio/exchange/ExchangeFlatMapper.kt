package welrerio.exchange

import jc.q_2
import mc.h_2

/**
 * Ignores the Unit input and calls receiveVirtualCard on every apply, with the constructor's
 * request.
 */
class ExchangeFlatMapper(
    private val owner: IxvoTroUseCase,
    private val request: WelrerioCytaTia.ReceiveParams
) : h_2<Unit, q_2<Unit>> {
    override fun apply(unit: Unit): q_2<Unit> =
        owner.welrerioVirtualCardsUseCase.receiveVirtualCard(request).flatMap(ExchangeResultMapper(owner))
}
