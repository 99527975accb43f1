/*
 * Records a career end date into the shared editing-card store. CareerDateToCallable receives this
 * use case to reach storage, and the write happens only on subscription.
 */
package editcard

import net.dorviria.domain.card.EditingCardInfo
import net.dorviria.domain.onboarding.CareerDate
import option.Option
import observable.store.BehaviorStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CareerDateToUseCase(
    override val dispatcher: UseCaseExecutor,
    val storage: BehaviorStore<Option<EditingCardInfo>>,
) : ParamUseCase<CareerDate, Unit> {
    override fun singleFor(careerDateTo: CareerDate): Single<Unit> =
        Single.fromCallable(CareerDateToCallable(this, careerDateTo))
}
