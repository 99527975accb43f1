package account

import app.settings.AccountInputError
import mc.h_2
import net.dorviria.domain.setting.AuthorizeValidationException
import option.NoneOption
import option.Option
import option.SomeOption

class AuthorizeErrorMapper(
  val passwordChanger: PasswordChanger,
  val currentPassword: String,
  val password: String,
  val passwordConfirmation: String
) : h_2<Option<AccountInputError>, jc.b> {
  override fun apply(it: Option<AccountInputError>): jc.b {
    // A local validation error ends the flow with AuthorizeValidationException; the update request
    // is sent only when there is no error.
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
