/*
 * Sets both career dates back to (-1, -1, -1) when its Single is subscribed, emitting CAREER_FROM
 * then CAREER_TO. The notice comment, mail flag and friend checks stay as they are.
 */
package app.onboarding.career

import net.dorviria.domain.onboarding.CareerDate
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class ClearSettingsAction(
  override val dispatcher: UseCaseExecutor,
  private val repository: CareerSettingsRepository
) : SingleUseCase<Unit> {

  override val executor: UseCaseExecutor
    get() = dispatcher

  override val single: Single<Unit> get() {
    return Single.fromCallable<Unit>({
      repository.apply {
        careerFrom = CareerDate(-1, -1, -1)
        careerTo = CareerDate(-1, -1, -1)
      }
      Unit
    })
  }

}
