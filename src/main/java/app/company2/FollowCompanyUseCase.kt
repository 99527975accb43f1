/*
 * Follows a company through the API, then reloads that company's profile and the following-company
 * count together, and finally returns the company's stored name.
 */
package app.company2

import app.api.ApiBuilder
import app.api.CompanyApi
import app.companylist.CompanyNameProvider
import app.company3.RecommendSource
import app.sync.paging.CompanyTotalCountSource
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId

class FollowCompanyUseCase(
    override val dispatcher: UseCaseExecutor,
    private val companyApiProvider: ApiBuilder<CompanyApi>,
    private val loadCompanyUseCase: LoadCompanyUseCase,
    private val reloadFollowingCompanyCountUseCase: CompanyTotalCountSource,
    private val repository: CompanyNameProvider,
) : TwoParamUseCase<CompanyId, RecommendSource, String> {

    /**
     * A failed follow call skips both reloads, because andThen subscribes to them only after the
     * follow completes; mergeDelayError then runs both reloads and reports an error from either
     * only after the other finishes, so one failure does not cancel the other.
     */
    override fun singleFor(companyId: CompanyId, followCompanyReason: RecommendSource): Single<String> =
        companyApiProvider.create(companyApiProvider.apiClass)
            .followCompany(
                companyId.rawValue,
                followCompanyReason.value
            )
            .andThen(
                Single.mergeDelayError(
                    loadCompanyUseCase
                        .singleFor(companyId),
                    reloadFollowingCompanyCountUseCase.single()
                )
            )
            .lastOrError()
            .map {
                // This runs once, and only after the follow and both reloads succeed: the company's
                // name, for the follow toast.
                repository.findCompanyName(companyId)
            }
}
