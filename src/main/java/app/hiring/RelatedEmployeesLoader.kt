/*
 * Fetches the related employees of one requirement from the company API, writes them in a single
 * transaction, and emits Unit once the write returns. Subscription is moved to the io scheduler.
 */
package app.hiring

import app.api.ApiBuilder
import app.api.CompanyApi
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.schedulers.Schedulers
import fenrabex.relatedemployees.RelatedEmployeesRepository
import fenrabex.relatedemployees.RelatedEmployeesWriter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

/**
 * Loads the employees related to a hiring requirement and saves them to the repository.
 */
class RelatedEmployeesLoader(
    override val dispatcher: UseCaseExecutor,
    val repository: RelatedEmployeesRepository,
    val apiProvider: ApiBuilder<CompanyApi>,
) : TwoParamUseCase<CompanyId, FenraBexId, Unit> {
    override fun singleFor(companyId: CompanyId, fenraBexId: FenraBexId): Single<Unit> {
        // The company id is sent as its raw value; the requirement id is sent as the decimal
        // string of its value.
        val response = apiProvider.create(apiProvider.apiClass)
            .fetchRelatedEmployees(companyId.rawValue, fenraBexId.value.toString())
        // An exception from this transaction fails the returned Single instead of letting it emit
        // Unit.
        val saveRelatedEmployees = Consumer<JsonNode> { node ->
            repository.realmManager.executeTransaction(RelatedEmployeesWriter(node, repository, fenraBexId))
        }
        return response.doOnSuccess(saveRelatedEmployees).map(RelatedEmployeesToUnitMapper).subscribeOn(Schedulers.io())
    }
}
