/*
 * Continues after a boolean check: true completes at once with Unit, while false logs in again
 * with the email and password, keying the account by the app name, and runs CommentOptionHandler
 * kind 1 on success.
 */
package app.sync3

import app.injection2.CommentOptionHandler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PostLoginRetry(
    val viewModel: PreLoginViewModel,
    val email: String,
    val password: String
) : Function<Boolean, Single<Unit>> {
    override fun apply(isSuccess: Boolean): Single<Unit> {
        return if (isSuccess) {
            Single.just(Unit)
        } else {
            val login = viewModel.loginUseCase.loginWithCredentials(email, password, null, true)
            login.doOnSuccess(CommentOptionHandler(viewModel, 1))
        }
    }
}
