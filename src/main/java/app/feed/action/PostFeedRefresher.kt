/*
 * Refreshes the feed by requesting a page based on a value read from the local store and the
 * current sort order, then saving the response in a store transaction. Each read of single
 * re-checks whether this instance is already running and returns a no-op Single if so.
 */
package app.feed.action

import app.api.ApiBuilder
import app.api.FeedApi
import app.feed.FeedPostSorter
import app.feed.FeedReadFunction
import app.feed.FeedSaveFunction
import app.state.holder.StateHolder
import app.text.CountryDependentSettings
import post.filter.PostFilter
import usecase.UnitUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * フィードの更新をするタスク。
 * 現在のフィードのソート順を使用してフィードを読み込み、保存します。
 * 既に実行中の場合は何もしません。
 */
class PostFeedRefresher(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<FeedApi>,
    private val feedRepository: FeedPostSorter,
    private val feedSortOrderRepository: StateHolder,
    private val countryDependentSettings: CountryDependentSettings
) : UnitUseCase {

    /**
     * Built on every access, so the running check and the store read happen when single is read,
     * not when it is subscribed.
     */
    override val single: Single<Unit> get() {
        // Identity is this instance, as listed in the dispatcher's runningUseCases.
        if (dispatcher.runningUseCases.contains(this)) return Single.just(Unit)
        val api = apiProvider.create(apiProvider.client)
        // The second argument comes from the store through FeedReadFunction and is read before the
        // request is sent.
        return api.listFeed(
            countryDependentSettings.pageCount,
            feedRepository.realmManager.read(FeedReadFunction()),
            when (val sortOrder = feedSortOrderRepository.state) {
                // No sort id is sent for the default filter; the specified filter sends its id's
                // rawValue.
                PostFilter.DefaultPostFilter -> null
                is PostFilter.ByDeliveredAtAndSpecified -> sortOrder.id
            }?.rawValue
        ).map {
            // The save runs only after a successful response, with the sort order read again at
            // that point.
            feedRepository.realmManager.executeTransaction(FeedSaveFunction(it, feedRepository, feedSortOrderRepository.state))
        }
    }

    override val executor get() = dispatcher
}
