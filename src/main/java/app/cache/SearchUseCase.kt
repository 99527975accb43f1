/*
 * On an IO thread, empties the in-app, team and network search result stores one after another. It
 * emits on the main thread and then passes an empty string to the query repository.
 */
package app.cache

import io.reactivex.rxjava3.functions.Consumer
import app.recommendation.RecommendationCache
import app.sync5.JsonSink
import app.sync5.TextSink
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import app.rx.zip.observeOnMainSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class SearchUseCase(
    override val dispatcher: UseCaseExecutor,
    val inAppSearchResultRepository: TextSink,
    val teamSearchResultRepository: RecommendationCache,
    val networkSearchResultRepository: JsonSink,
    private val repository: TextSink
) : SingleUseCase<Unit> {

    // subscribeOn, observe on main, then doOnSuccess resets the stored query
    override fun single(): Single<Unit> = Single.create<Unit> { emitter ->
        inAppSearchResultRepository.clear()
        teamSearchResultRepository.clear()
        networkSearchResultRepository.clear()
        // Success is emitted only after all three clears return. If one throws, Single.create
        // turns it into an error, so the later stores stay as they were and the query is not
        // reset.
        emitter.onSuccess(Unit)
    }
            .subscribeOn(Schedulers.io())
            .observeOnMainSingle().doOnSuccess(Consumer<Unit> { repository.accept("") })
}
