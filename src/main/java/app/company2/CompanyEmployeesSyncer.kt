/*
 * Fetches the relations of the given company and saves its employees, with the reported count,
 * into Realm inside one transaction before completing with Unit.
 */
package app.company2

import app.api.ApiBuilder
import app.api.PeopleMeApi
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import com.fasterxml.jackson.databind.JsonNode
import employee.cache.EmployeeDataSources
import employee.cache.SaveCompanyEmployees
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId

class CompanyEmployeesSyncer(
    override val dispatcher: UseCaseExecutor,
    private val peopleMeApiProvider: ApiBuilder<PeopleMeApi>,
    private val colleaguesRepository: EmployeeDataSources
) : ParamUseCase<CompanyId, Unit> {
    override fun singleFor(companyId: CompanyId): Single<Unit> {
        // The singleOrError below makes the stream fail unless the request emits exactly one
        // response.
        return peopleMeApiProvider
            .create(peopleMeApiProvider.apiClass)
            .getCompanyRelations(companyId.rawValue)
            .doOnNext {
                // Both "employees" and "employees_count" must be present; a missing key gives a
                // null here or at asInt.
                val employees: JsonNode = it["employees"]
                colleaguesRepository.realmManager.executeTransaction(
                    SaveCompanyEmployees(
                        employees,
                        companyId,
                        it["employees_count"].asInt()
                    )
                )
            }
            .map {
                Unit
            }
            .singleOrError()
    }
}
