/*
 * On subscription, runs a RemoveCacheEntryTask for this use case and the query, and emits its
 * return value typed as Any.
 */
package app.cache

import app.sync5.TextListener
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class RecentSearchUseCase(
    override val dispatcher: UseCaseExecutor,
    @JvmField val searchQueryRepository: TextListener
) : ParamUseCase<String, Any> {

    override fun buildSingle(param: String): Single<Any> = Single.fromCallable<Any>(RemoveCacheEntryTask(this, param))
}
