package welrerio.exchange

import app.cytatia.ExchangeEvent
import app.cytatia.ExchangeResult
import mc.e_2

class ExchangeFailureConsumer(
    private val owner: IxvoTroUseCase,
    private val event: ExchangeResult.Failed
) : e_2<Unit> {
    /**
     * The Unit input is ignored. The message comes from the captured Failed result.
     */
    override fun accept(it: Unit) {
        owner.repository.send(ExchangeEvent.ShowError(event.message))
    }
}
