/*
 * Turns a login failure into a Single error for the caller's onErrorResumeNext, translating
 * specific ApiError codes into LoginError subtypes.
 */
package app.sync3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.onboarding.LoginError
import app.api.ApiError

class LoginErrorMapper(
    val username: String,
    val password: String
) : Function<Throwable, Single<Nothing>> {
    override fun apply(error: Throwable): Single<Nothing> {
        // Status 401 with code 401002 becomes RequestedAuthenticationAppCode, 401003
        // RequestedAuthenticationSmsCode and 401001 LockedAccount, which alone drops the
        // credentials; any other ApiError is re-emitted unchanged, and every non-ApiError
        // throwable is wrapped as NoInternet.
        return when (error) {
            is ApiError -> {
                if (error.hasStatusAndCode(401, 401002)) {
                    Single.error(LoginError.RequestedAuthenticationAppCode(username, password, error))
                } else if (error.hasStatusAndCode(401, 401003)) {
                    Single.error(LoginError.RequestedAuthenticationSmsCode(username, password, error))
                } else if (error.hasStatusAndCode(401, 401001)) {
                    Single.error(LoginError.LockedAccount(error))
                } else {
                    Single.error(error)
                }
            }
            else -> Single.error(LoginError.NoInternet(error))
        }
    }
}
