package app.company2

import app.api.ApiBuilder
import app.api.CompanyApi
import app.sync.paging.CompanyTotalCountSource
import app.company3.RecommendSource
import app.companylist.CompanyNameProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class UnfollowCompanyUseCase(
    override val dispatcher: UseCaseExecutor,
    private val companyApiProvider: ApiBuilder<CompanyApi>,
    private val loadCompanyUseCase: LoadCompanyUseCase,
    private val reloadFollowingCompanyCountUseCase: CompanyTotalCountSource,
    private val repository: CompanyNameProvider,
) : TwoParamUseCase<CompanyId, RecommendSource, Unit> {

    /**
     * Unfollows the company. If the unfollow request fails, neither reload runs and its error is
     * passed straight to the subscriber.
     */
    override fun singleFor(companyId: CompanyId, followCompanyReason: RecommendSource): Single<Unit> {
        val followCompanyRequest = companyApiProvider.create(companyApiProvider.config)
            .unfollowCompany(companyId.rawValue, followCompanyReason.value)
        val saveCompany = loadCompanyUseCase.singleFor(companyId)
        val ReloadFollowingCompanyCountUseCase = reloadFollowingCompanyCountUseCase.single
        // After the follow request, both reloads run together; their errors are delayed until both finish
        return followCompanyRequest
            .andThen(
                Flowable.fromArray(saveCompany, ReloadFollowingCompanyCountUseCase)
                    .flatMapSingle({ it }, true, Int.MAX_VALUE)
            )
            .lastOrError()
            .map {
                it
            }
    }
}
