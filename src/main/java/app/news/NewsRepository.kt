/*
 * Fetches news for ListFilterMode.ONLY and ListFilterMode.EXCEPT, merges them, and replaces the
 * local news table with the result. It may then report news as read to the server. singleFor zips
 * the two fetchNewsByFilter singles with NewsListMerger, saves the result in doOnSuccess through
 * NewsListConsumerInjector, and flatMaps into NewsRefreshTrigger with the input flag. Because the
 * fetches are zipped, a failure in either one fails the chain and nothing is saved.
 * NewsRefreshTrigger and NewsListConsumerInjector reach back into this object's apiProvider and
 * realmManager.
 */
package app.news

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.NewsService
import app.news2.ListFilterMode
import app.realm.LiveRealm
import app.rx.zip.zipPair
import app.startup.UnreadBadgeCountUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import usecase.ParamUseCase
import usecase.ParamUseCaseDefaults
import usecase.ProgressType
import usecase.UseCaseExecutor

@StabilityInferred(parameters = 0)
class NewsRepository : ParamUseCase<Boolean, Unit> {
    override fun executeWith(input: Boolean): Disposable {
        // Always executes with the refresh flag set.
        return ParamUseCaseDefaults.subscribe(this, true)
    }

    /** executeWith under the name the news screen uses. */
    fun fetchDefault(input: Boolean): Disposable = executeWith(input)

    override fun singleFor(input: Boolean): Single<Unit> {
        val shouldRefresh: Boolean = input
        // In the merged list, ONLY items come before EXCEPT items.
        val merged = zipPair(fetchNewsByFilter(ListFilterMode.ONLY), fetchNewsByFilter(ListFilterMode.EXCEPT), NewsListMerger)
        // The save runs inside doOnSuccess, so it finishes before the flatMap below starts. An
        // exception from the transaction turns into an error of the Single.
        val saved = merged.doOnSuccess(NewsListConsumerInjector(this))
        val result = saved.flatMap(NewsRefreshTrigger(shouldRefresh, this))
        return result
    }

    override fun subscribeWithProgress(
        input: Boolean,
        loading: ProgressType,
        bindProgress: Boolean
    ): ConsumerSingleObserver<*> {
        return ParamUseCaseDefaults.subscribeWithProgress(this, input, loading, bindProgress)
    }

    override val executor: UseCaseExecutor
        get() = dispatcher

    override val dispatcher: UseCaseExecutor
    val apiProvider: ApiBuilder<NewsService>
    val realmManager: LiveRealm
    val unreadBadgeCountsUseCase: UnreadBadgeCountUseCase

    constructor(
        dispatcher: UseCaseExecutor,
        apiProvider: ApiBuilder<NewsService>,
        realmManager: LiveRealm,
        getUnreadBadgeCountsUseCase: UnreadBadgeCountUseCase
    ) {
        this.dispatcher = dispatcher
        this.apiProvider = apiProvider
        this.realmManager = realmManager
        this.unreadBadgeCountsUseCase = getUnreadBadgeCountsUseCase
    }

    /**
     * Builds a fresh service from the config on each call. The filter value is sent with the
     * request and also tags every mapped item.
     */
    fun fetchNewsByFilter(filter: ListFilterMode) =
        apiProvider.create(apiProvider.config).getNews(filter.value).map(JsonToNewsItemMapper(this, filter))
}
