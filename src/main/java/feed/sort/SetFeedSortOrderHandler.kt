/*
 * Changes the feed sort order and then reloads the feed. The reload starts only after the save
 * Single succeeds, and an error from either step ends the chain.
 */
package feed.sort

import app.feed.action.FeedAndServiceMessagesLoader
import io.reactivex.rxjava3.functions.Function
import post.filter.PostFilter
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SetFeedSortOrderHandler(
    override val dispatcher: UseCaseExecutor,
    private val setFeedSortOrderUseCase: SaveFeedSortOrderUseCase,
    private val reloadFeedPostsUseCase: FeedAndServiceMessagesLoader
) : ParamUseCase<PostFilter, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * Because the chain starts from Single.just, neither use case is called until the returned
     * Single is subscribed.
     */
    override fun singleFor(sortOrder: PostFilter): Single<Unit> {
        // Save the sort order first, then reload the feed posts
        return Single.just(Unit).flatMap(Function { _: Unit -> setFeedSortOrderUseCase.singleFor(sortOrder) }).flatMap(Function { _: Unit -> reloadFeedPostsUseCase.single() })
    }

}
