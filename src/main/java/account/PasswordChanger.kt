/*
 * Runs a password change as a single-valued use case on the given executor, validating the new
 * password and its confirmation before any call to the account API.
 */
package account

import app.settings.PasswordValidator
import app.api.ApiBuilder
import app.api.MeApi
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class PasswordChanger(
  dispatcher: UseCaseExecutor,
  val apiProvider: ApiBuilder<MeApi>,
  val passwordValidator: PasswordValidator
) : ThreeParamUseCase<String, String, String, Unit> {
  override val executor: UseCaseExecutor = dispatcher

  override fun buildSingle(
    currentPassword: String,
    password: String,
    passwordConfirmation: String
  ): Single<Unit> {
    // The validation callable runs on subscription, and its Option result decides in
    // AuthorizeErrorMapper whether the update request is made. API failures are then remapped to
    // input errors, and completion becomes Unit.
    return Single.fromCallable(PasswordValidationTask(this, password, passwordConfirmation)).flatMapCompletable(AuthorizeErrorMapper(this, currentPassword, password, passwordConfirmation)).onErrorResumeNext(ProviderQueryHandler(this)).toSingleDefault(Unit)
  }
}
