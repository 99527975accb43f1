/*
 * Stores a new start date when its Single is subscribed. The assignment makes the repository emit
 * CAREER_FROM, which makes careerFromText in CareerSettingsViewModel emit the new date.
 */
package app.onboarding.career

import net.dorviria.domain.onboarding.CareerDate
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SetCareerFromAction(
  override val dispatcher: UseCaseExecutor,
  private val repository: CareerSettingsRepository
) : ParamUseCase<CareerDate, Unit> {

  override val executor: UseCaseExecutor
    get() = dispatcher

  override fun singleFor(from: CareerDate): Single<Unit> {
    return Single.fromCallable<Unit>({
      repository.careerFrom = from
    })
  }
}
