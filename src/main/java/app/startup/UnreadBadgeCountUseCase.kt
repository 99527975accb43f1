/*
 * Refreshes the home screen's unread badge counts from the server. It reads four integer counts
 * from the getBadge JSON and merges two of them into one message count. The result is stored
 * through CareerDateSaver on the Realm holder's manager, and the home badge flag is raised when
 * anything is unread. The JSON is then mapped to Unit, and errors before the final step become
 * Unit as well.
 */
package app.startup

import app.api.SmartDeviceApi
import app.api.ApiBuilder
import app.home.badge.HomeBadgeFlagStore
import app.home.badge.UnreadBadgeCounts
import app.realmcache.CareerDateSaver
import app.realmcache.RealmHolder
import util.getRequiredInt
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class UnreadBadgeCountUseCase(
    override val executor: UseCaseExecutor,
    private val apiProvider: ApiBuilder<SmartDeviceApi>,
    private val unreadBadgeCountsRepository: RealmHolder,
    private val feedPostStateRepository: HomeBadgeFlagStore,
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() {
        return apiProvider.create().getBadge()
            .doOnNext { jsonNode ->
                val feed = getRequiredInt("feed", jsonNode)
                val news = getRequiredInt("news", jsonNode)
                val serviceMessage = getRequiredInt("service_message", jsonNode)
                // News and service messages share one badge, for example 2 news + 3 service
                // messages gives 5.
                val newMessages = news + serviceMessage
                val talk = getRequiredInt("talk", jsonNode)
                val result = UnreadBadgeCounts(feed, newMessages, talk)

                // The counts are saved on every successful fetch, even when all of them are zero.
                unreadBadgeCountsRepository.realmManager.execute(
                    CareerDateSaver(
                        result
                    )
                )

                // The flag is only ever set to true here; nothing in this use case lowers it.
                if (result.hasUnread) {
                    feedPostStateRepository.flag.setFlag(true)
                }
            }
            .map(IgnoreResponse)
            .onErrorReturn(IgnoreError)
            .singleOrError()
    }

    /**
     * Discards the response once its side effects have run, so callers only learn that the refresh
     * finished.
     */
    private object IgnoreResponse : Function<JsonNode, Unit> {
        override fun apply(it: JsonNode) = Unit
    }

    /**
     * Any exception from the request or from doOnNext, such as a failed count lookup, becomes
     * Unit. singleOrError sits after this, so an empty or multi-item stream still fails the
     * Single.
     */
    private object IgnoreError : Function<Throwable, Unit> {
        override fun apply(it: Throwable) = Unit
    }
}
