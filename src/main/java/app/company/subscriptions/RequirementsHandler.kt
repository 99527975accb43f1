/*
 * Fetches a company's hiring requirements and stores them. Each node from fetchCompanyRequirements
 * goes to TakeMemoPhotoInjector, which saves it in a Realm transaction. RequirementsResultMapper
 * then turns the node into Unit.
 */
package app.company.subscriptions

import app.api.ApiBuilder
import app.api.CompanyApi
import app.fenrabex.repository.RealmManagerHolder
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class RequirementsHandler(
    override val dispatcher: UseCaseExecutor,
    val hiringRequirementsRepository: RealmManagerHolder,
    val apiProvider: ApiBuilder<CompanyApi>
) : ParamUseCase<CompanyId, Unit> {
    /**
     * singleOrError fails unless exactly one item arrives.
     */
    override fun singleFor(companyId: CompanyId): Single<Unit> = apiProvider.create(apiProvider.config).fetchCompanyRequirements(
            companyId.rawValue
        ).doOnNext(TakeMemoPhotoInjector(this, companyId)).map(RequirementsResultMapper).singleOrError()
}
