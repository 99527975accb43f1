/*
 * Builds a one-shot load that requests the feed list and the "linkable_feed" service messages,
 * then saves both together. The request is built when single is read, using the sort order held at
 * that moment. On success the on-air state list is cleared and one store transaction writes feed
 * and messages through ServiceMessageFeedFunction; the caller only sees completion.
 */
package app.feed.action

import app.api.ApiBuilder
import app.api.FeedApi
import app.api.ServiceMessageApi
import app.feed.FeedPostSorter
import app.feed.ServiceMessageFeedFunction
import app.state.holder.StateHolder
import app.text.CountryDependentSettings
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import onair3.OnAirStateStore
import post.filter.PostFilter
import usecase.UseCaseExecutor

/**
 * フィードとサービスメッセージを読み込み、まとめて保存するタスク。
 */
class FeedAndServiceMessagesLoader(
        override val dispatcher: UseCaseExecutor,
        private val serviceMessagesApiProvider: ApiBuilder<ServiceMessageApi>,
        private val feedApiProvider: ApiBuilder<FeedApi>,
        private val feedRepository: FeedPostSorter,
        private val feedSortOrderRepository: StateHolder,
        private val eventSharePostContentStateRepository: OnAirStateStore,
        countryDependentSettings: CountryDependentSettings
) : PostFeedTask {

    /**
     * Read once at construction, so later changes to the settings object do not affect requests
     * made by this instance.
     */
    private val countryId: Int = countryDependentSettings.sampleRate

    /**
     * Each read of single creates new API clients and a new Single; zipWith emits only when both
     * requests succeed, and an error in either fails the whole load without touching stored state.
     */
    override val single: Single<Unit> get() = feedApiProvider.create(feedApiProvider.client).listFeed(
            countryId,
            null,
            when (val sortOrder = feedSortOrderRepository.state) {
                // The default filter sends no sort id; otherwise the filter's id is sent as its
                // rawValue.
                PostFilter.DefaultPostFilter -> null
                is PostFilter.ByDeliveredAtAndSpecified -> sortOrder.id
            }?.rawValue
    )
            .zipWith(
                    serviceMessagesApiProvider.create(serviceMessagesApiProvider.client).fetchServiceMessages("linkable_feed")
            ) { postFeed: JsonNode, serviceMessages: JsonNode -> postFeed to serviceMessages }
            .let { zipped ->
                zipped.doOnSuccess(Consumer<Pair<JsonNode, JsonNode>> { pair ->
                    eventSharePostContentStateRepository.states.clear()
                    // The sort order is read again here, at success time, and handed to the save
                    // function along with both responses.
                    feedRepository.realmManager.executeTransaction(ServiceMessageFeedFunction(
                            pair.first,
                            pair.second,
                            feedRepository,
                            feedSortOrderRepository.state
                    ))
                })
            }
            .map { } // Discard to Unit

    /**
     * Work runs on the same UseCaseExecutor that was injected as dispatcher.
     */
    override val executor get() = dispatcher
}
