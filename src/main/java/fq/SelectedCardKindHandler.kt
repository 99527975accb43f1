/*
 * When its Single is subscribed, this use case stores the selected career position by handing it
 * to CardRegistrationAction with workId 0.
 */
package fq

import app.onboarding.career.StorageValueWrapper
import option.Options
import profile2.CareerPosition
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SelectedCardKindHandler(
  override val dispatcher: UseCaseExecutor,
  val selectedCardRegistrationKindStorage: StorageValueWrapper
) : ParamUseCase<CareerPosition, Unit> {
  override fun buildSingle(kind: CareerPosition): Single<Unit> = Single.fromCallable(CardRegistrationAction(this, kind, 0))
}
