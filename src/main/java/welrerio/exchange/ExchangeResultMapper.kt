package welrerio.exchange

import app.cytatia.ExchangeResult
import comment.ScreenStateUpdater
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single

/**
 * Only a Success result deletes its token. A Failed result leaves it untouched and just sends the
 * error.
 */
class ExchangeResultMapper(
    private val owner: IxvoTroUseCase
) : Function<ExchangeResult, Single<Unit>> {
    // Success: delete the token, publish the event, fall back on error; Failed: publish the error
    override fun apply(result: ExchangeResult): Single<Unit> = when (result) {
        is ExchangeResult.Success -> owner.welrerioVirtualCardsUseCase.deleteToken(result.tokenId).doOnSuccess(ExchangeSuccessConsumer(owner, result)).onErrorReturn(ScreenStateUpdater(owner, result))

        is ExchangeResult.Failed -> Single.just(Unit).doOnSuccess(ExchangeFailureConsumer(owner, result))
    }
}
