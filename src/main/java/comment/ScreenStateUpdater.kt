package comment

import app.cytatia.ExchangeEvent
import app.cytatia.ExchangeResult
import io.reactivex.rxjava3.functions.Function
import welrerio.exchange.IxvoTroUseCase

/**
 * The received card stays received when its token could not be deleted: the event keeps the token,
 * as on the save path, which deletes none.
 */
class ScreenStateUpdater(
    private val owner: IxvoTroUseCase,
    private val result: ExchangeResult.Success,
) : Function<Throwable, Unit> {
    override fun apply(e: Throwable) {
        owner.repository.send(ExchangeEvent.GotoReceived(result.personId, result.personKind, result.tokenId, result.welrerioVirtualCard))
    }
}
