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
     * Always forwards false to the base prepare, whatever param the caller passes.
     */
    fun prepare(param: Boolean): Disposable {
        return subscribe(false)
    }

    override fun execute(param: Boolean): Single<Unit> {
        return Single.fromCallable(MemoFormState(this, param))
    }

}
