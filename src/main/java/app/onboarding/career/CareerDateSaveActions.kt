package app.onboarding.career

import java.util.concurrent.Callable
import net.dorviria.domain.onboarding.CareerDate
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * Use case that saves the given CareerDate through the repository; executor is the
 * injected dispatcher.
 */
class CareerDateSaveActions(
    override val dispatcher: UseCaseExecutor,
    private val repository: CareerSettingsRepository,
) : ParamUseCase<CareerDate, Unit> {

    override val executor get() = dispatcher

    override fun singleFor(to: CareerDate): Single<Unit> {
        return Single.fromCallable(Callable { repository.careerTo = to })
    }
}
