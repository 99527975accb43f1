/*
 * Registers an email and password as the account's login. RegisterIdPassInputValidation runs
 * first, and registerLoginAccount is called only if it returns without throwing. After the call
 * completes, the premium recommendation state is set to wait for the next session, and Unit is
 * emitted. An ApiError becomes an AuthorizeValidationException that carries an AccountInputError,
 * while other errors pass through unchanged.
 */
package app.usecase.event2

import app.api.ApiError
import api.ApiProvider
import app.api.MeApi
import hometab.ReadyState
import kotlinx.coroutines.runBlocking
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.setting.AuthorizeValidationException
import preferences.EightSharedPreferences
import app.premium.billing.PersonPremiumStatusRepository
import premium.recommendation.PremiumRecommendationRepository
import usecase.ThreeParamUseCase
import usecase.UseCaseDispatcher
import app.settings.AccountInputError
import app.settings.MailAddressValidator
import app.settings.PasswordValidator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class RegisterIdPassUseCase(
    override val dispatcher: UseCaseDispatcher,
    private val apiProvider: ApiProvider<MeApi>,
    internal val accountManager: EightNewAccountManager,
    internal val mailAddressValidator: MailAddressValidator,
    internal val passwordValidator: PasswordValidator,
    private val eightSharedPreferences: EightSharedPreferences,
    private val showPremiumRecommendationStateLocalRepository:
    PremiumRecommendationRepository,
    private val premiumStatusStore: PersonPremiumStatusRepository
) : ThreeParamUseCase<String, String, String, Unit> {
    override val executor: UseCaseDispatcher get() = dispatcher

    override fun buildSingle(email: String, password: String, passwordCheck: String): Single<Unit> {
        // fromCallable defers the check until subscription and turns anything it throws into an
        // error, which skips the API call.
        val registered = Single.fromCallable(RegisterIdPassInputValidation(this, email, password, passwordCheck)).flatMapCompletable({ _: Unit ->
            apiProvider.create(apiProvider.config).registerLoginAccount(email, password, passwordCheck)
        }).doOnComplete {
            // プレミアム推薦の表示状態を次のセッション待ちにする
            runBlocking {
                // runBlocking holds the completing thread until the state is stored, so Unit is
                // emitted only afterwards; anything it throws also reaches onErrorResumeNext
                // below.
                showPremiumRecommendationStateLocalRepository
                    .setPremiumRecommendationState(ReadyState.WaitingToNextSession)
            }
        }
        // Only errors are remapped here, and normal completion becomes a Single emitting Unit.
        return registered.onErrorResumeNext({ throwable ->
            val error = if (throwable is ApiError) {
                AuthorizeValidationException(toAccountInputError(throwable))
            } else {
                throwable
            }
            Completable.error(error)
        }).toSingleDefault(Unit)
    }

    /**
     * Codes 910 and 990 have fixed meanings, 999 defers to the reason string, and any other code,
     * such as 500, becomes UNKNOWN.
     */
    private fun toAccountInputError(error: ApiError): AccountInputError =
        when (error.errorCode) {
            910 -> AccountInputError.ALREADY_HAS_THE_SPECIFIC_ID
            990 -> AccountInputError.ALREADY_AN_ID_USER
            999 -> AccountInputError.fromCode(error.reason)
            else -> AccountInputError.UNKNOWN
        }
}
