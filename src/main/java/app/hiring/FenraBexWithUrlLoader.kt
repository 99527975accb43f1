/*
 * Loads a hiring requirement named by a published URL. It fetches the requirement detail alongside
 * the company load, stores the detail under the URL, maps it to a Result, and loads the related
 * employees before emitting that Result. An API 404 at any stage of the chain surfaces as
 * NotFound.
 */
package app.hiring

import app.api.ApiBuilder
import app.api.CompanyApi
import app.company2.LoadCompanyUseCase
import app.fenrabex.repository.RealmManagerHolder
import app.rx.zip.zipPair
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.news.popularRequirement.PublishedRequirementUrl
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
import usecase.UseCaseExecutor

class FenraBexWithUrlLoader(
    override val dispatcher: UseCaseExecutor,

    val hiringRequirementsRepository: RealmManagerHolder,

    val apiProvider: ApiBuilder<CompanyApi>,
    val loadCompanyUseCase: LoadCompanyUseCase,
    val loadFenraBexRelatedEmployeesUseCase: RelatedEmployeesLoader,
) : LoadFenraBexWithUrlUseCase {
    override fun singleFor(
        url: PublishedRequirementUrl,
    ): Single<LoadFenraBexWithUrlUseCase.Result> {
        val companyId = url.companyId
        // RequirementNodeInsetsHandler keeps only the requirement node, so the company load only
        // has to succeed.
        val detail = zipPair(
            apiProvider.create(apiProvider.apiClass).fetchRequirementDetail(
                companyId.rawValue,
                url.requirementId,
            ),
            loadCompanyUseCase.singleFor(companyId),
            RequirementNodeInsetsHandler(),
        )
        // A failed write throws inside doOnSuccess and fails the chain before employees are
        // loaded.
        val result = detail.doOnSuccess(PublishedUrlConsumer(this, url))
            .map(CompanyRequirementMapper(companyId))
        val withEmployees = result.flatMap(LoadWithEmployeesMapper(outer = this))
        return withEmployees.onErrorResumeNext(NotFoundErrorMapper)
    }
}
