/*
 * Runs MemoFormState with this updater and a Boolean flag as the work of a single-parameter use
 * case.
 */
package app.profile

import usecase.ParamUseCase
import usecase.UseCaseExecutor
import user.preferences.UserStatusRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

class UserStatusUpdater(
    override val dispatcher: UseCaseExecutor,
    val userStatusRepository: UserStatusRepository
) : ParamUseCase<Boolean, Unit> {

    /**
     * Runs the use case with the flag the caller passes.
     */
    fun prepare(param: Boolean): Disposable {
        return subscribe(param)
    }

    override fun execute(param: Boolean): Single<Unit> {
        // fromCallable does not run MemoFormState until the returned Single is subscribed. Its
        // return value becomes the Single's value.
        return Single.fromCallable(MemoFormState(this, param))
    }

}
