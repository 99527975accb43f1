/*
 * The unfollow request, the two reloads and the name lookup run as one Single chain, and each step
 * starts only after the step before it succeeds.
 */
package companyusecase

import app.api.ApiBuilder
import app.api.CompanyApi
import app.company2.LoadCompanyUseCase
import app.company3.RecommendSource
import app.companylist.CompanyNameProvider
import app.sync.paging.CompanyTotalCountSource
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

/**
 * Unfollows a company, then reloads it and the following-company count, and yields the company's
 * name for the removal toast.
 */
class UnFollowCompanyUseCase(
    override val dispatcher: UseCaseExecutor,
    private val companyApiProvider: ApiBuilder<CompanyApi>,
    private val loadCompanyUseCase: LoadCompanyUseCase,
    private val reloadFollowingCompanyCountUseCase: CompanyTotalCountSource,
    private val repository: CompanyNameProvider,
) : TwoParamUseCase<CompanyId, RecommendSource, String> {

    /**
     * Both reloads start together once the unfollow call completes. mergeDelayError lets each one
     * finish even if the other fails and reports the error afterwards, so the name is looked up
     * only when both succeed. Their values are dropped, and lastOrError only waits for the second
     * one.
     */
    override fun singleFor(companyId: CompanyId, followCompanyReason: RecommendSource): Single<String> =
        companyApiProvider.create(companyApiProvider.config)
            .unfollowCompany(companyId.rawValue, followCompanyReason.value)
            .andThen(Single.mergeDelayError(loadCompanyUseCase.singleFor(companyId), reloadFollowingCompanyCountUseCase.single))
            .lastOrError()
            .map { repository.findCompanyName(companyId) }
}
