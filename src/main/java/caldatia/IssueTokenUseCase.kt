/*
 * Requests a new smart-exchange token for the given exchange method from the network repository,
 * returning the repository's Result as is.
 */
package caldatia

import auth.SmartExchangeNetworkRepositoryImpl
import exchange.ExchangeMethod
import exchange.SmartExchangeToken
import usecase.OneArgUseCase

class IssueTokenUseCase(private val repository: SmartExchangeNetworkRepositoryImpl) : OneArgUseCase<ExchangeMethod, SmartExchangeToken> {
    override suspend fun execute(method: ExchangeMethod): Result<SmartExchangeToken> {
        return repository.issueToken(method)
    }
}
