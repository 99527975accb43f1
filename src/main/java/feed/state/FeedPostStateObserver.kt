package feed.state

import feedpost.FeedPostStateRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.schedulers.Schedulers

class FeedPostStateObserver(
    override val dispatcher: UseCaseExecutor,
    private val feedPostStateRepository: FeedPostStateRepository,
) : SingleUseCase<Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    override val single: Single<Unit> get() {

        // Clears the stored flag on subscription; the callable returns Unit so the Single succeeds
        // once the repository call returns.
        return Single.fromCallable {
            // flagを削除する
            feedPostStateRepository.clearFlag()
            Unit
        }.subscribeOn(Schedulers.io())
    }

    override fun execute(): Disposable {
        throw NullPointerException()
    }
}
