/*
 * Stores a notice comment in the career settings repository; Single.fromCallable defers the
 * assignment, so it runs on each subscription, not in singleFor itself.
 */
package app.onboarding.career

import java.util.concurrent.Callable
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CommentSaveActions(
    override val dispatcher: UseCaseExecutor,
    private val repository: CareerSettingsRepository,
) : ParamUseCase<String, Unit> {

    override val executor get() = dispatcher

    override fun singleFor(comment: String): Single<Unit> {
        return Single.fromCallable(Callable { repository.noticeComment = comment })
    }
}
