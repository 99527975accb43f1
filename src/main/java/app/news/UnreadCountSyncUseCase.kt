/*
 * Requests the service message list and, on success, starts the unread badge count use case. The
 * response body itself is discarded. Each read of single builds a new chain: the request, then
 * execute on getUnreadBadgeCountsUseCase inside doOnSuccess, then a map to Unit with
 * UnreadCountSyncResult. Unlike ServiceMessageSyncUseCase, which fetches the same list, nothing is
 * stored locally here.
 */
package app.news

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.ServiceMessageApi
import app.startup.UnreadBadgeCountUseCase
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import usecase.ProgressType
import usecase.SingleUseCase
import usecase.SingleUseCaseDefaults
import usecase.UseCaseExecutor

/**
 * 未読運営・未読ニュース件数の同期処理ユースケース
 */
@StabilityInferred(parameters = 0)
class UnreadCountSyncUseCase : SingleUseCase<Unit> {

    override val executor: UseCaseExecutor
        get() = dispatcher

    override val dispatcher: UseCaseExecutor
    val apiProvider: ApiBuilder<ServiceMessageApi>
    val getUnreadBadgeCountsUseCase: UnreadBadgeCountUseCase

    constructor(
        dispatcher: UseCaseExecutor,
        apiProvider: ApiBuilder<ServiceMessageApi>,
        getUnreadBadgeCountsUseCase: UnreadBadgeCountUseCase
    ) {
        this.dispatcher = dispatcher
        this.apiProvider = apiProvider
        this.getUnreadBadgeCountsUseCase = getUnreadBadgeCountsUseCase
    }

    override fun subscribeWithProgress(
        loading: ProgressType,
        bindProgress: Boolean
    ): ConsumerSingleObserver<*> {
        return SingleUseCaseDefaults.subscribeWithProgress(this, loading, bindProgress)
    }

    override val single: Single<Unit> get() {
        val response = apiProvider.create(apiProvider.config).fetchServiceMessageList()
        val refreshBadges = object : Consumer<JsonNode> {
            override fun accept(t: JsonNode) {
                // Runs only after the request succeeds. A failed request skips this step and
                // errors the Single.
                getUnreadBadgeCountsUseCase.execute()
            }
        }
        return response.doOnSuccess(refreshBadges).map(UnreadCountSyncResult)
    }

    override fun execute(): Disposable {
        throw NullPointerException()
    }

    /**
     * Discards the response so the use case completes with Unit.
     */
    object UnreadCountSyncResult : Function<JsonNode, Unit> {
        override fun apply(res: JsonNode) {
        }
    }
}
