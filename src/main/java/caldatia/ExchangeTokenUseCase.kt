/*
 * Exchanges a smart-exchange token for an exchange result by delegating to the network repository
 * and returning its Result unchanged.
 */
package caldatia

import auth.SmartExchangeNetworkRepositoryImpl
import exchange.ExchangeResult
import exchange.SmartExchangeToken
import usecase.OneArgUseCase

class ExchangeTokenUseCase(private val repository: SmartExchangeNetworkRepositoryImpl) : OneArgUseCase<SmartExchangeToken, ExchangeResult> {
    override suspend fun execute(token: SmartExchangeToken): Result<ExchangeResult> {
        return repository.exchange(token)
    }
}
