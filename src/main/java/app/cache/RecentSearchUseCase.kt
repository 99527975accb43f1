package app.cache

import app.sync5.TextListener
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class RecentSearchUseCase(
    override val dispatcher: UseCaseExecutor,
    val searchQueryRepository: TextListener
) : ParamUseCase<String> {

    /**
     * Delegates to RemoveCacheEntryTask, which receives this use case and the query.
     */
    override fun single(param: String) = Single.fromCallable(RemoveCacheEntryTask(this, param))
}
