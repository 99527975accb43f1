package accountsync

import app.api.ApiBuilder
import app.api.PeopleMeApi
import app.socialaccount.SocialAccountRepository
import io.reactivex.rxjava3.core.Single
import mycard.SocialAccount
import observable.store.SingleBuffer
import usecase.UseCase
import usecase.UseCaseExecutor

/**
 * Disconnects one social account (Nikkei and the others) from the user's account.
 */
class AccountSwitchUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PeopleMeApi>,
    val socialAccountRepository: SocialAccountRepository,
    private val screenStateStore: SingleBuffer
) : UseCase {
    override val executor get() = dispatcher

    // IN  (the account to disconnect)
    // OUT (Unit once the server has deleted it)
    fun switchAccount(account: SocialAccount): Single<Unit> =
        screenStateStore.delayed(apiProvider.create().deleteSocialAccount(account.id).toSingleDefault(Unit))
}
