/*
 * Runs a use case that takes a list of person ids and yields a Single. A flow built by
 * UnfollowUsersBatch emits strings, and each string is passed, in order, to the completable from
 * UserIdLookup. The outcome is folded into an Option before MultiConsumer produces the result. The
 * executor is the dispatcher passed in.
 */
package app.submit

import app.api.ApiBuilder
import app.api.FollowingApi
import app.cardimage.MultiConsumer
import app.sync.paging.PersonTotalCountSource
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.asFlowable
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import option.SomeOption
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single

/**
 * concatMapCompletable starts each string's completable only after the previous one completes, and
 * the first failure stops the rest. onErrorReturn turns that failure into SomeOption, so
 * MultiConsumer still runs; it gets NoneOption when every step succeeded.
 */
class ReloadCountExecutor(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<FollowingApi>,
    val reloadCountUseCase: PersonTotalCountSource,
) : ParamUseCase<List<PersonId>, Any> {
    /**
     * Read on every access and returns the constructor's dispatcher unchanged.
     */
    override val executor: UseCaseExecutor get() {
        return dispatcher
    }

    // Unfollows the targets chunk by chunk, then MultiConsumer reloads the count and raises the
    // batch's error, if any, after it. Subscribed on the io scheduler.
    override fun singleFor(t1: List<PersonId>): Single<Any> =
        flow<String> { UnfollowUsersBatch(t1)(this) }.asFlowable()
            .concatMapCompletable { UserIdLookup(this)(it) }
            .toSingleDefault<Option<Throwable>>(NoneOption).onErrorReturn { SomeOption(it) }
            .flatMap { MultiConsumer(this, 5).apply(it) as Single<Any> }.subscribeOn(Schedulers.io())
}
