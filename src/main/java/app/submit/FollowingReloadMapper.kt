package app.submit

import app.cardimage.ErrorHandler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import option.Option

class FollowingReloadMapper constructor(
    private val useCase: UnfollowCompaniesUseCase
) : Function<Option<Throwable>, Single<Unit>> {
    override fun apply(primary: Option<Throwable>): Single<Unit> {
        // A reload failure is swallowed; the unfollow error, if any, is raised after the reload.
        return useCase.reloadCountUseCase.single
            .onErrorReturnItem(Unit)
            .flatMap(ErrorHandler(primary))
    }
}
