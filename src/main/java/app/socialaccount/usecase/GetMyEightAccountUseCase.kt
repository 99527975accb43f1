/*
 * Implements AccountUseCase by passing execute straight to the repository's getMyEightAccount,
 * adding no caching, mapping or error handling of its own.
 */
package app.socialaccount.usecase

import account2.MyEightAccount
import app.socialaccount.SocialAccountRepository
import usecase.AccountUseCase

class GetMyEightAccountUseCase(
    val socialAccountNetworkRepository: SocialAccountRepository,
) : AccountUseCase<MyEightAccount> {
    override suspend fun execute(): Result<MyEightAccount> = socialAccountNetworkRepository.getMyEightAccount()
}
