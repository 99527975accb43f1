package app.submit

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import result.Outcome

class FollowingReloadMapper constructor(
    private val useCase: UnfollowCompaniesUseCase
) : Function<Outcome, Single<*>> {
    override fun apply(primary: Outcome): Single<*> {
        // A reload failure is swallowed, and the unfollow outcome is passed through unchanged.
        return useCase.reloadCountUseCase.buildSingle()
            .onErrorResumeNext { _: Throwable -> Single.just(Unit) }
            .flatMap { Single.just(primary) }
    }
}
