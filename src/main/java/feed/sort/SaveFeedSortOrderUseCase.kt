/*
 * A use case that stores the chosen feed sort order. singleFor wraps the write to the StateHolder
 * in a Single, so nothing is saved until that Single is subscribed. The Single emits Unit once the
 * state is set.
 */
package feed.sort

import app.state.holder.StateHolder
import java.util.concurrent.Callable
import post.filter.PostFilter
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SaveFeedSortOrderUseCase(
    override val dispatcher: UseCaseExecutor,
    private val feedSortOrderRepository: StateHolder
) : ParamUseCase<PostFilter, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(sortOrder: PostFilter): Single<Unit> {
        return Single.fromCallable(Callable {
            feedSortOrderRepository.state = sortOrder
        })
    }

}
