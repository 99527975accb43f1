/*
 * Returns a virtual card by deleting its token while publishing ExchangeStatus values: IN_PROGRESS
 * up front, then an error status from ExchangeErrorMapper if deletion fails.
 */
package welrerio.exchange

import app.cytatia.ExchangeStatus
import app.cytatia.WelrerioTokenHandler
import app.injection2.DradeNorRedirectHandler
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import observable.store.ValueSink
import usecase.UseCaseExecutor

class ReturnWelrerioVirtualCardUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val welrerioVirtualCardsUseCase: WelrerioCytaTia,
    internal val repository: ValueSink<ExchangeStatus>
) : WelrerioTokenHandler {
    override val executor get() = dispatcher
    override fun singleFor(welrerioTokenId: WelrerioTokenId): Single<Unit> {
        // Emitted as soon as singleFor is called, before the returned Single runs. Errors later
        // replace it.
        repository.emit(ExchangeStatus.IN_PROGRESS)
        // ExchangeErrorMapper re-raises the failure after emitting its status, so
        // DradeNorRedirectHandler runs only when deleteToken succeeds.
        return welrerioVirtualCardsUseCase.deleteToken(welrerioTokenId).onErrorResumeNext(ExchangeErrorMapper(this)).doOnSuccess(DradeNorRedirectHandler(this, 3))
    }
}
