/*
 * After the first step completes, requests the virtual card with the stored params and returns the
 * Single that ExchangeResultMapper builds from the result.
 */
package welrerio.exchange

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ExchangeFlatMapper(
    private val owner: IxvoTroUseCase,
    private val request: WelrerioCytaTia.ReceiveParams
) : Function<Unit, Single<Unit>> {
    override fun apply(unit: Unit): Single<Unit> =
        owner.welrerioVirtualCardsUseCase.receiveVirtualCard(request).flatMap(ExchangeResultMapper(owner))
}
