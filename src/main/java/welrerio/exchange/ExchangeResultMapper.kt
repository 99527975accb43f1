package welrerio.exchange

import app.cytatia.ExchangeResult
import comment.ScreenStateUpdater
import jc.q_2
import mc.h_2
import wc.g_2
import wc.o_2

/**
 * Only a Success result deletes its token. A Failed result leaves it untouched and just sends the
 * error.
 */
class ExchangeResultMapper(
    private val owner: IxvoTroUseCase
) : h_2<ExchangeResult, q_2<Unit>> {
    // Success: delete the token, publish the event, fall back on error; Failed: publish the error
    override fun apply(result: ExchangeResult): q_2<Unit> = when (result) {
        is ExchangeResult.Success -> o_2(
            g_2(
                owner.welrerioVirtualCardsUseCase.deleteToken(result.tokenId),
                ExchangeSuccessConsumer(owner, result)
            ),
            ScreenStateUpdater(owner, result),
            null
        )

        is ExchangeResult.Failed -> g_2(
            q_2.f(Unit),
            ExchangeFailureConsumer(owner, result)
        )
    }
}
