package app.onboarding.career

import jc.q_2
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * repository is public so ResetSettingsCallable can reach it through this action.
 */
internal class ResetSettingsAction(
  private val dispatcher: UseCaseExecutor,
  val repository: CareerSettingsRepository
) : SingleUseCase<Unit> {

  override val executor: UseCaseExecutor
    get() = dispatcher

  override fun getSingle(): q_2<Unit> {
    // All the reset work is in ResetSettingsCallable.
    return Single.fromCallable(ResetSettingsCallable(this))
  }

}
