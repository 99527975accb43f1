package fq

import app.onboarding.career.StorageValueWrapper
import jc.q_2
import option.Options
import profile2.CareerPosition
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import wc.k_2

class SelectedCardKindHandler(
  override val dispatcher: UseCaseExecutor,
  val selectedCardRegistrationKindStorage: StorageValueWrapper<Options<CareerPosition>>
) : ParamUseCase<CareerPosition, Unit> {
  /**
   * Runs branch 0 of CardRegistrationAction, which casts this handler back and stores kind.
   */
  override fun buildUseCase(kind: CareerPosition): q_2<Unit> = k_2(CardRegistrationAction(this, kind, 0))
}
