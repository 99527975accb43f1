/*
 * Revokes a smart-exchange token through the network repository; success carries Unit, and
 * failures come back as the repository's Result.
 */
package caldatia

import auth.SmartExchangeNetworkRepositoryImpl
import exchange.SmartExchangeToken
import usecase.OneArgUseCase

class RevokeTokenUseCase(private val repository: SmartExchangeNetworkRepositoryImpl) : OneArgUseCase<SmartExchangeToken, Unit> {
    override suspend fun execute(token: SmartExchangeToken): Result<Unit> {
        return repository.revokeToken(token)
    }
}
