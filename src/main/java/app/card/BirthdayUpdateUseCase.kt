/*
 * Sends a birthday to the profile API and, after the call completes, stores it locally through
 * BirthdayUpdateTask before emitting Unit.
 */
package app.card

import app.api.ApiBuilder
import app.api.ProfileApi
import app.person.data.RealmManagerHolder
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BirthdayUpdateUseCase(
  override val dispatcher: UseCaseExecutor,
  val apiProvider: ApiBuilder<ProfileApi>,
  val myPersonRepository: RealmManagerHolder,
) : ParamUseCase<Date, Unit> {
  override fun buildSingle(birthday: Date): Single<Unit> {
    // Formatting with Locale.US keeps the yyyy-MM-dd digits ASCII on any device, and a failed call
    // never reaches the local write.
    return apiProvider.create(apiProvider.apiClass)
      .updateBasicBirthday(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthday))
      .doOnComplete(BirthdayUpdateTask(this, birthday))
      .toSingleDefault(Unit)
  }

  override val executor: UseCaseExecutor get() {
    return dispatcher
  }
}
