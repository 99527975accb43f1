/*
 * Turns the outcome of password validation into the password update call. A present input error
 * aborts the chain with a validation exception, and an absent one builds the account API from the
 * changer's provider and sends the three password values.
 */
package account

import app.settings.AccountInputError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.setting.AuthorizeValidationException
import option.NoneOption
import option.Option
import option.SomeOption

class AuthorizeErrorMapper(
  val passwordChanger: PasswordChanger,
  val currentPassword: String,
  val password: String,
  val passwordConfirmation: String
) : Function<Option<AccountInputError>, Completable> {
  override fun apply(it: Option<AccountInputError>): Completable {
    // Throwing inside apply makes flatMapCompletable signal the exception as an error, and
    // ProviderQueryHandler passes it on unchanged because it is not an ApiError.
    return when (it) {
      is SomeOption -> throw AuthorizeValidationException(it.getOrThrow())
      is NoneOption -> passwordChanger.apiProvider.create(passwordChanger.apiProvider.config)
        .updatePassword(
          currentPassword,
          password,
          passwordConfirmation
        )
    }
  }
}
