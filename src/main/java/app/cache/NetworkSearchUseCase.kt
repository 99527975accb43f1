/*
 * Because the Single starts from just(Unit) and flat-maps, PeopleAndCompaniesSearchFunction runs
 * anew on every subscription with the query and the personal flag, then clears the stored network
 * results or calls the search API.
 */
package app.cache

import app.api.ApiBuilder
import app.api.NetworkSearchApi
import app.sync5.JsonSink
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class NetworkSearchUseCase(
    override val dispatcher: UseCaseExecutor,
    val networkSearchResultRepository: JsonSink,
    val apiProvider: ApiBuilder<NetworkSearchApi>
) : TwoParamUseCase<String, Boolean, Unit> {

    // just(Unit) flat-mapped into the search
    override fun buildSingle(param1: String, param2: Boolean): Single<Unit> =
        Single.just(Unit).flatMap(PeopleAndCompaniesSearchFunction(param1, this, param2))
}
