/*
 * Clears the home badge flag held by the store when the Single is subscribed. The executor is the
 * injected dispatcher, and the Single runs on the IO scheduler.
 */
package feed.state

import app.home.badge.HomeBadgeFlagStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.schedulers.Schedulers

class FeedPostStateObserver(
    override val dispatcher: UseCaseExecutor,
    val feedPostStateRepository: HomeBadgeFlagStore,
) : SingleUseCase<Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    override val single: Single<Unit> get() {

        // fromCallable defers the write until subscription, so building the Single has no side
        // effect, and each subscription clears the flag again.
        return Single.fromCallable {
            // flagを削除する
            feedPostStateRepository.flag.setFlag(false)
            Unit
        }.subscribeOn(Schedulers.io())
    }

    override fun execute(): Disposable {
        throw NullPointerException()
    }
}
