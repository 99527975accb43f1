/*
 * Saves a career start date to CareerRecommendsPreferences on the io scheduler and emits Unit once
 * the write returns.
 */
package app.onboarding

import app.preferences.CareerRecommendsPreferences
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.onboarding.CareerDate
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class CareerDateSaveUseCase(
    override val dispatcher: UseCaseExecutor,
    private val repository: CareerRecommendsPreferences
) : ParamUseCase<CareerDate, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(careerFromDate: CareerDate): Single<Unit> =
        Single.create<Unit> { emitter ->
            repository.saveCareerFromDate(careerFromDate)
            // Reached only if the save returns normally; an exception thrown by it is routed to
            // onError by Single.create.
            emitter.onSuccess(Unit)
        }
            .subscribeOn(Schedulers.io())
}
