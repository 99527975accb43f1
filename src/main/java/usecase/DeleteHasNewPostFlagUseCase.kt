package usecase

import app.home.badge.HomeBadgeFlagStore
import io.reactivex.rxjava3.core.Single

/** Clears the flag that the feed has new posts, which hides the home badge and the new-posts button. */
class DeleteHasNewPostFlagUseCase(
    override val executor: UseCaseExecutor,
    private val feedPostStateRepository: HomeBadgeFlagStore,
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() = Single.fromCallable { feedPostStateRepository.flag.setFlag(false) }
}
