/*
 * Refreshes the feed, the followed-person count and the followed-company count together as one
 * Single of Unit. An optional PostId picks the post filter handed to the sort-order use case. All
 * three inner Singles run at once, and no error is raised until every one has finished.
 */
package feed.state

import app.sync.paging.CompanyTotalCountSource
import app.sync.paging.PersonTotalCountSource
import feed.sort.SetFeedSortOrderHandler
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.domain.post.PostId
import post.filter.PostFilter
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class FeedRefreshAll(
    override val dispatcher: UseCaseExecutor,
    private val setFeedSortOrderAndRefreshUseCase: SetFeedSortOrderHandler,
    private val reloadFollowingUserCountUseCase: PersonTotalCountSource,
    private val reloadFollowingCompanyCountUseCase: CompanyTotalCountSource,
) : ParamUseCase<PostId?, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(postId: PostId?): Single<Unit> {
        // If postId is null, DefaultPostFilter is used. If it is non-null, the ID is wrapped in
        // ByDeliveredAtAndSpecified.
        val postFilter = postId
            ?.let { PostFilter.ByDeliveredAtAndSpecified(it) }
            ?: PostFilter.DefaultPostFilter

        // With delayErrors set to true and maxConcurrency set to Int.MAX_VALUE, flatMapSingle
        // subscribes to all three at once and merges their results in the order they complete.
        // "Last" is therefore whichever finishes last, not the third in the list. If one source
        // fails, the error is sent only after the others finish, and two or more failures arrive
        // combined.
        val flows = listOf(
            setFeedSortOrderAndRefreshUseCase.singleFor(postFilter),
            reloadFollowingUserCountUseCase.single,
            reloadFollowingCompanyCountUseCase.single,
        )

        // すべて完了するまでエラーを遅延させて、最後の結果を返す
        return Flowable
            .fromIterable(flows)
            .flatMapSingle({ it }, true, Int.MAX_VALUE)
            .lastOrError()
    }

    override fun executeWith(param: PostId?): Disposable {
        throw NullPointerException()
    }
}
