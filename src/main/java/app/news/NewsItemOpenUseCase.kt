/*
 * Marks an opened notification as read, choosing the task by the kind of detail it carries. News
 * details go to NewsActionTask and service-message details go to ServiceMessageMarkReadAction.
 * Both tasks receive this use case, which exposes realmManager to them. Subscription and progress
 * handling are delegated to ParamUseCaseDefaults, and executor resolves to the injected
 * dispatcher.
 */
package app.news

import androidx.compose.runtime.internal.StabilityInferred
import app.news2.NewsNotification
import app.realm.LiveRealm
import app.ui.actions.NewsActionTask
import usecase.ParamUseCase
import usecase.ParamUseCaseDefaults
import usecase.ProgressType
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/**
 * お知らせの開封処理ユースケースです。
 */
@StabilityInferred(parameters = 0)
class NewsItemOpenUseCase : ParamUseCase<NewsNotification.Content, Unit> {
    override fun executeWith(content: NewsNotification.Content): Disposable {
        throw NullPointerException()
    }

    override fun singleFor(newsListItem: NewsNotification.Content): Single<Unit> {
        val detailInfo = newsListItem.detailInfo
        // Any other detail type throws IllegalArgumentException when singleFor is called, before
        // any Single exists.
        val result = if (detailInfo is NewsNotification.Detail.NewsHolder) {
            val id = detailInfo.newsId
            // Single.create defers the task, so nothing runs until the returned Single is
            // subscribed.
            Single.create(NewsActionTask(this, id))
        } else if (detailInfo is NewsNotification.Detail.ServiceMessageHolder) {
            val id = detailInfo.serviceMessageId
            Single.create(ServiceMessageMarkReadAction(this, id))
        } else {
            throw IllegalArgumentException()
        }

        return result
    }

    override fun subscribeWithProgress(
        content: NewsNotification.Content,
        loading: ProgressType,
        bindProgress: Boolean
    ): ConsumerSingleObserver<*> {
        return ParamUseCaseDefaults.subscribeWithProgress(this, content, loading, bindProgress)
    }

    override val executor: UseCaseExecutor
        get() = dispatcher

    override val dispatcher: UseCaseExecutor
    /**
     * ServiceMessageMarkReadAction reads this field to run its transaction.
     */
    val realmManager: LiveRealm

    constructor(dispatcher: UseCaseExecutor, realmManager: LiveRealm) {
        this.dispatcher = dispatcher
        this.realmManager = realmManager
    }
}
