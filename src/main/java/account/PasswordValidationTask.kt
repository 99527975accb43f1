package account

import app.settings.AccountInputError
import option.Option
import java.util.concurrent.Callable

/**
 * Checks the new password and its confirmation with the changer's validator; the result is the
 * first local error, or none when the update may be sent.
 */
class PasswordValidationTask(
  private val passwordChanger: PasswordChanger,
  private val password: String,
  private val passwordConfirmation: String
) : Callable<Option<AccountInputError>> {
  override fun call(): Option<AccountInputError> =
    passwordChanger.passwordValidator.validate(password, passwordConfirmation)
}
