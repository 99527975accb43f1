/*
 * Sends an exchange event for a received card result: Success becomes GotoReceived carrying
 * person, kind, token and card, while Failed becomes ShowError with its message.
 */
package welrerio.exchange

import app.cytatia.ExchangeEvent
import app.cytatia.ExchangeResult
import io.reactivex.rxjava3.functions.Consumer

class ExchangeEventHandler(
    private val owner: IxvoTroSaveUseCase,
) : Consumer<ExchangeResult> {
    override fun accept(it: ExchangeResult) {
        when (it) {
            is ExchangeResult.Success -> owner.repository.send(
                ExchangeEvent.GotoReceived(
                    it.personId, it.personKind, it.tokenId, it.welrerioVirtualCard
                )
            )
            is ExchangeResult.Failed -> owner.repository.send(ExchangeEvent.ShowError(it.message))
        }
    }
}
