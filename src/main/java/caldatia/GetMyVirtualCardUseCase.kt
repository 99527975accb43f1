/*
 * Fetches the account's virtual card from the network repository and passes its Result through
 * without transformation.
 */
package caldatia

import auth.MyVirtualCardNetworkRepositoryImpl
import exchange.MyVirtualCard
import usecase.AccountUseCase

class GetMyVirtualCardUseCase(private val repository: MyVirtualCardNetworkRepositoryImpl) : AccountUseCase<MyVirtualCard> {
    override suspend fun execute(): Result<MyVirtualCard> {
        return repository.getMyVirtualCard()
    }
}
