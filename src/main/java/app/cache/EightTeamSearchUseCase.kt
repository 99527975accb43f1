/*
 * Emits Unit once per subscription, then passes the query to an OpenLinkRequestInjector built with
 * this use case, and the Single it returns becomes the result.
 */
package app.cache

import app.api.ApiBuilder
import app.api.TeamNetworkApi
import app.team.repository.EightTeamIdRepositoryImpl
import app.injection3.OpenLinkRequestInjector
import app.recommendation.RecommendationCache
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The injector receives this instance and can reach its public API provider, cache and team id
 * repository.
 */
class EightTeamSearchUseCase(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<TeamNetworkApi>,
    val teamSearchResultRepository: RecommendationCache,
    val eightTeamTeamIdRepository: EightTeamIdRepositoryImpl
) : ParamUseCase<String, Unit> {

    // just(Unit) flat-mapped into the search
    @Suppress("UNCHECKED_CAST")
    override fun singleFor(param: String): Single<Unit> =
        Single.just(Unit).flatMap(OpenLinkRequestInjector(param, this) as Function<Unit, Single<Unit>>)
}
