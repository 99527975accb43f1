/*
 * Loads one service message by id and maps it into a NewsArticle. singleFor builds a service from
 * the provider's config on every call, requests the message and maps the JSON through
 * ServiceMessageMapper. Subscription and progress handling go to ParamUseCaseDefaults, and
 * executor resolves to the injected dispatcher.
 */
package app.news

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.ServiceMessageApi
import app.news2.NewsArticle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import usecase.ParamUseCase
import usecase.ParamUseCaseDefaults
import usecase.ProgressType
import usecase.UseCaseExecutor

@StabilityInferred(parameters = 0)
class ServiceMessageRepository : ParamUseCase<Long, NewsArticle> {

    override val executor: UseCaseExecutor
        get() = dispatcher

    override val dispatcher: UseCaseExecutor
    val apiProvider: ApiBuilder<ServiceMessageApi>

    /**
     * Unlike the other use cases in this package, the API provider comes before the dispatcher in
     * this parameter list.
     */
    constructor(
        apiProvider: ApiBuilder<ServiceMessageApi>,
        dispatcher: UseCaseExecutor
    ) {
        this.dispatcher = dispatcher
        this.apiProvider = apiProvider
    }

    override fun singleFor(articleId: Long): Single<NewsArticle> {
        // A failed request or a failed mapping both surface as an error of the returned Single.
        return apiProvider.create(apiProvider.config).fetchServiceMessage(articleId).map(ServiceMessageMapper)
    }

    /** singleFor under the name the service message screen uses. */
    fun fetchServiceMessage(articleId: Long): Single<NewsArticle> = singleFor(articleId)

    override fun subscribeWithProgress(
        input: Long,
        loading: ProgressType,
        bindProgress: Boolean
    ): ConsumerSingleObserver<*> {
        return ParamUseCaseDefaults.subscribeWithProgress(this, input, loading, bindProgress)
    }
}
