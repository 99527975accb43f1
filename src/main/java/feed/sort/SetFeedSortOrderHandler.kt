package feed.sort

import app.feed.action.FeedAndServiceMessagesLoader
import jc.q_2
import mc.h_2
import post.filter.PostFilter
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * Handles a sort-order change as one use case: stores the chosen PostFilter, then refreshes the
 * feed, and yields Unit.
 */
class SetFeedSortOrderHandler(
    override val dispatcher: UseCaseExecutor,
    private val setFeedSortOrderUseCase: SaveFeedSortOrderUseCase,
    private val reloadFeedPostsUseCase: FeedAndServiceMessagesLoader
) : ParamUseCase<PostFilter, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(sortOrder: PostFilter): q_2<Unit> {
        // Save the sort order first, then reload the feed posts
        return Single.just(Unit).flatMap(h_2 { _: Unit -> setFeedSortOrderUseCase.singleFor(sortOrder) }).flatMap(h_2 { _: Unit -> reloadFeedPostsUseCase.single() })
    }

}
