/*
 * After the save step completes, requests the virtual card with the stored params, passes the
 * ExchangeResult to ExchangeEventHandler, then discards it as Unit.
 */
package welrerio.exchange

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ExchangeCompletionMapper(
    private val owner: IxvoTroSaveUseCase,
    private val request: WelrerioCytaTia.ReceiveParams
) : Function<Unit, Single<Unit>> {
    override fun apply(unit: Unit): Single<Unit> =
        owner.welrerioVirtualCardsUseCase.receiveVirtualCard(request).doOnSuccess(ExchangeEventHandler(owner)).map(ExchangeUnitMapper)
}
