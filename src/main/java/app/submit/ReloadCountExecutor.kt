package app.submit

import app.api.ApiBuilder
import app.api.FollowingApi
import app.cardimage.MultiConsumer
import app.sync.paging.PersonTotalCountSource
import pipeline.PipelineStep
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * apiProvider and reloadCountUseCase are public, unlike dispatcher, because executeForTargets
 * hands this instance to UserIdLookup and MultiConsumer.
 */
class ReloadCountExecutor(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<FollowingApi>,
    val reloadCountUseCase: PersonTotalCountSource,
) : ParamUseCase<List<String>> {
    /**
     * Returns the injected dispatcher unchanged, so every run uses the executor given at
     * construction.
     */
    override val executor: UseCaseExecutor get() {
        return dispatcher
    }

    // Wraps the flow built from the targets and subscribes it on the scheduler.
    override fun executeForTargets(targets: List<String>): jc.q_2<*> =
        Completable.concat(
                    sequence(UnfollowUsersBatch(targets, null))
                        .map(UserIdLookup(this))
                        .asIterable(),
                ).toSingleDefault(PipelineStep).onErrorReturn { PipelineStep }.flatMap(MultiConsumer(this, 5)).subscribeOn(Schedulers.io())
}
