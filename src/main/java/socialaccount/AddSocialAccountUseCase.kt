package socialaccount

import app.api.ApiBuilder
import app.api.PeopleMeApi
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import mycard.SocialAccount
import observable.store.SingleBuffer
import usecase.UseCase
import usecase.UseCaseExecutor

/** Links an outside account (the Google account of the Gmail link) to the user's account: POST /people/me/social_accounts.json. */
class AddSocialAccountUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PeopleMeApi>,
    private val screenStateStore: SingleBuffer
) : UseCase {
    override val executor get() = dispatcher

    fun executionScope(): UseCaseExecutor = dispatcher

    // IN  (service, its mail address, the tokens the service granted)
    // OUT (the server's answer)
    fun buildRequest(service: SocialAccount.Service, mailAddress: String, accessToken: String, refreshToken: String): Single<JsonNode> =
        screenStateStore.delayed(
            apiProvider.create().addSocialAccount(service.ordinal, mailAddress, accessToken, refreshToken).singleOrError()
        )
}
