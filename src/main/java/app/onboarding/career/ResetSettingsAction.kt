/*
 * Resets the whole career form when its Single is subscribed, handing itself to
 * ResetSettingsCallable so the work reaches this repository.
 */
package app.onboarding.career

import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class ResetSettingsAction(
  override val dispatcher: UseCaseExecutor,
  val repository: CareerSettingsRepository
) : SingleUseCase<Unit> {

  override val executor: UseCaseExecutor
    get() = dispatcher

  override val single: Single<Unit> get() {
    return Single.fromCallable(ResetSettingsCallable(this))
  }

}
