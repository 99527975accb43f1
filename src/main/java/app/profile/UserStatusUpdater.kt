package app.profile

import usecase.ParamUseCase
import usecase.UseCaseExecutor
import user.preferences.UserStatusRepository
import io.reactivex.rxjava3.core.Single

class UserStatusUpdater(
    override val dispatcher: UseCaseExecutor,
    val userStatusRepository: UserStatusRepository
) : ParamUseCase<Boolean, Unit> {

    /**
     * Always forwards false to the base prepare, whatever param the caller passes.
     */
    fun prepare(param: Boolean): kc.b {
        return subscribe(false)
    }

    override fun execute(param: Boolean): jc.q_2<Unit> {
        return Single.fromCallable(MemoFormState(this, param))
    }

}
