/*
 * Changes the login mail address by sending the new email and the current password to MeApi.
 * ChangeEmailCompletion runs on success, and API failures are mapped by ChangeEmailErrorMapper
 * into ChangeEmailUseCaseException. The Completable is exposed as a Single that emits Unit.
 */
package net.dorviria.common.domain.usecase.setting

import account.ChangeEmailCompletion
import api.ApiProvider
import app.api.MeApi
import io.reactivex.rxjava3.core.Single
import net.dorviria.datasource.account.EightNewAccountManager
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class ChangeEmailUseCase(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiProvider<MeApi>,
    val accountManager: EightNewAccountManager
) : TwoParamUseCase<String, String, Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(
        email: String,
        password: String
    ): Single<Unit> {
        val completable = apiProvider.create(apiProvider.apiClass)
            .updateLoginMailAddress(email, password)
            .doOnComplete(ChangeEmailCompletion(this, email))
        // toSingleDefault emits Unit after completion, and mapped errors fail this Single.
        return completable.onErrorResumeNext(ChangeEmailErrorMapper).toSingleDefault(Unit)
    }

    /**
     * 呼び出し元にて参照可能なメールアドレス変更用UseCaseException
     */
    class ChangeEmailUseCaseException(val reason: ChangeEmailReason) : Exception() {
        /**
         * Set by ChangeEmailErrorMapper: a 403 maps to MAIL_DUPLICATED, a 400 with the password
         * message to NOT_MATCH_CURRENT_PASSWORD, and any other 400 to MAIL_INCORRECT_FORMAT.
         */
        enum class ChangeEmailReason {
            MAIL_DUPLICATED,
            MAIL_INCORRECT_FORMAT,
            NOT_MATCH_CURRENT_PASSWORD
        }
    }

}
