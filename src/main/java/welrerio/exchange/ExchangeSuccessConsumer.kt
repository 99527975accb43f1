/*
 * Sends GotoReturned with the person, kind and card of the captured Success result once the
 * watched Single succeeds; the token id is not passed on.
 */
package welrerio.exchange

import app.cytatia.ExchangeEvent
import app.cytatia.ExchangeResult
import io.reactivex.rxjava3.functions.Consumer

class ExchangeSuccessConsumer(
    private val owner: IxvoTroUseCase,
    private val event: ExchangeResult.Success
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        owner.repository.send(
            ExchangeEvent.GotoReturned(
                event.personId, event.personKind, event.welrerioVirtualCard
            )
        )
    }
}
