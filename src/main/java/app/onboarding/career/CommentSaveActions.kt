package app.onboarding.career

import java.util.concurrent.Callable
import jc.q_2
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import wc.k_2

/**
 * Use case saving the comment as career content; the string is passed through unchanged, even when
 * empty.
 */
internal class CommentSaveActions(
    private val dispatcher: UseCaseExecutor,
    private val repository: CareerSettingsRepository,
) : ParamUseCase<String, Unit> {

    override fun getExecutor() = dispatcher

    override fun singleFor(comment: String): q_2<Unit> {
        return k_2(Callable { repository.saveCareerContent(comment) })
    }
}
