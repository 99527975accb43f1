/*
 * Fetches the user's company connections, maps the joins and resignations from the response, saves
 * them all in one Realm transaction and emits how many were saved.
 */
package app.profile

import app.api.ApiBuilder
import app.api.PeopleMeApi
import app.company6.CompanyListMapper
import app.realm.SaveConnectionsTransaction
import io.reactivex.rxjava3.core.Single
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class ConnectionCountUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PeopleMeApi>,
    private val companyConnectionRepository: CompanyListMapper
): SingleUseCase<Int> {

    // Stores joined and resigned connections and emits how many there are.
    override val single: Single<Int> get() {
        // singleOrError makes the result fail if the request emits no response or more than one.
        return apiProvider.create(apiProvider.apiClass)
            .getCompanyConnections()
            .map { root ->
                val joins = companyConnectionRepository.mapCompanies("joins", root)
                // Resignations come before joins and nothing is deduplicated, so 3 resignations
                // and 2 joins give 5 saved connections and an emitted count of 5.
                val connections = companyConnectionRepository.mapCompanies("resignations", root) + joins
                // The save runs inside map, so a failing transaction turns the Single into an
                // error instead of emitting a count.
                companyConnectionRepository.realmManager.execute(SaveConnectionsTransaction(connections, 2))
                connections.size
            }
            .singleOrError()
    }

}
