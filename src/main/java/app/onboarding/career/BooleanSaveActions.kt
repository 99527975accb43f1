/*
 * Stores the notification mail flag in the career settings repository; because Single.fromCallable
 * defers the write, it runs on each subscription, not when singleFor is called.
 */
package app.onboarding.career

import java.util.concurrent.Callable
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class BooleanSaveActions(
    override val dispatcher: UseCaseExecutor,
    private val repository: CareerSettingsRepository,
) : ParamUseCase<Boolean, Unit> {

    override val executor get() = dispatcher

    override fun singleFor(layer: Boolean): Single<Unit> {
        return Single.fromCallable(Callable { repository.notificationMailEnabled = layer })
    }
}
