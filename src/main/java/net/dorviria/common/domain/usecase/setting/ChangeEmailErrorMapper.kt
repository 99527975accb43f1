/*
 * Translates failures of the login mail address update into ChangeEmailUseCaseException reasons
 * that callers can switch on. It always re-emits the outcome as a failed Completable, so no error
 * is swallowed.
 */
package net.dorviria.common.domain.usecase.setting

import app.api.ApiError
import java.net.HttpURLConnection
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable

object ChangeEmailErrorMapper : Function<Throwable, Completable> {
    /**
     * Email変更時のエラーを変換するエラーマッパー
     */
    override fun apply(throwable: Throwable): Completable {
        // Order matters: the password-message check must come before the generic 400 check, or a
        // wrong password would be reported as MAIL_INCORRECT_FORMAT.
        val item =
            if (throwable is ApiError && throwable.hasStatus(HttpURLConnection.HTTP_FORBIDDEN)) {
                // Every 403 lands here, whatever its message.
                ChangeEmailUseCase.ChangeEmailUseCaseException(ChangeEmailUseCase.ChangeEmailUseCaseException.ChangeEmailReason.MAIL_DUPLICATED)
            } else if (throwable is ApiError && throwable.hasStatusAndMessage(HttpURLConnection.HTTP_BAD_REQUEST, "not_match_to_current_password")) {
                ChangeEmailUseCase.ChangeEmailUseCaseException(ChangeEmailUseCase.ChangeEmailUseCaseException.ChangeEmailReason.NOT_MATCH_CURRENT_PASSWORD)
            } else if (throwable is ApiError && throwable.hasStatus(HttpURLConnection.HTTP_BAD_REQUEST)) {
                ChangeEmailUseCase.ChangeEmailUseCaseException(ChangeEmailUseCase.ChangeEmailUseCaseException.ChangeEmailReason.MAIL_INCORRECT_FORMAT)
            } else {
                // Other statuses and non-API errors pass through unchanged.
                throwable
            }
        return Completable.error(item)
    }
}
