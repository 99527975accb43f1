/*
 * Turns a failed card return into an emitted ExchangeStatus plus a rethrown error for
 * ReturnWelrerioVirtualCardUseCase.
 */
package welrerio.exchange

import app.api.ApiError
import app.cytatia.ExchangeStatus
import io.reactivex.rxjava3.functions.Function
import net.dorviria.common.domain.usecase.welrerioVirtualCard.ReturnWelrerioVirtualCardException
import io.reactivex.rxjava3.core.Single

class ExchangeErrorMapper(
    private val owner: ReturnWelrerioVirtualCardUseCase
) : Function<Throwable, Single<Unit>> {
    override fun apply(e: Throwable): Single<Unit> {
        // Only an ApiError with status 404 maps to IMPOSSIBLE_TO_RETURNED; any other throwable,
        // including other ApiErrors, maps to FAILED.
        val status = if (e is ApiError && e.hasStatus(404)) {
            ExchangeStatus.IMPOSSIBLE_TO_RETURNED
        } else {
            ExchangeStatus.FAILED
        }
        // The status is emitted before the error goes on, so repository observers see it even
        // though the Single still fails.
        owner.repository.emit(status)
        // An ApiError with a message becomes ReturnWelrerioVirtualCardException. Otherwise the
        // original e is passed on.
        val exception = (e as? ApiError)?.message?.let { ReturnWelrerioVirtualCardException(it) } ?: e
        return Single.error(exception)
    }
}
