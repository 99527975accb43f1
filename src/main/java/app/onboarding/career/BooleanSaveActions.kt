package app.onboarding.career

import java.util.concurrent.Callable
import jc.q_2
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import wc.k_2

/**
 * Use case storing whether the career is current; the flag goes to saveIsCurrentCareer unchanged.
 */
internal class BooleanSaveActions(
    private val dispatcher: UseCaseExecutor,
    private val repository: CareerSettingsRepository,
) : ParamUseCase<Boolean, Unit> {

    override fun getExecutor() = dispatcher

    override fun singleFor(layer: Boolean): q_2<Unit> {
        return k_2(Callable { repository.saveIsCurrentCareer(layer) })
    }
}
