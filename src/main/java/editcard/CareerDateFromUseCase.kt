/*
 * Records a career start date into the shared editing-card store. It wraps CareerDateFromCallable,
 * which receives this use case to reach storage, so nothing is written until the Single is
 * subscribed.
 */
package editcard

import net.dorviria.domain.card.EditingCardInfo
import net.dorviria.domain.onboarding.CareerDate
import option.Option
import observable.store.BehaviorStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CareerDateFromUseCase(
    override val dispatcher: UseCaseExecutor,
    val storage: BehaviorStore<Option<EditingCardInfo>>,
) : ParamUseCase<CareerDate, Unit> {
    override fun singleFor(careerDateFrom: CareerDate): Single<Unit> =
        Single.fromCallable(CareerDateFromCallable(this, careerDateFrom))
}
