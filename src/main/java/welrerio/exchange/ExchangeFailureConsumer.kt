/*
 * Sends ShowError with the message of the Failed result captured at construction once the watched
 * Single succeeds; the Unit value is ignored.
 */
package welrerio.exchange

import app.cytatia.ExchangeEvent
import app.cytatia.ExchangeResult
import io.reactivex.rxjava3.functions.Consumer

class ExchangeFailureConsumer(
    private val owner: IxvoTroUseCase,
    private val event: ExchangeResult.Failed
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        owner.repository.send(ExchangeEvent.ShowError(event.message))
    }
}
