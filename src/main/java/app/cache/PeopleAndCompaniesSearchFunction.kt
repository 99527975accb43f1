package app.cache

import jc.q_2
import app.injection3.UpdateApplicationInjector

/**
 * personal picks the third searchNetworks argument: "0" when true, "2" otherwise. An empty query
 * never calls the API.
 */
class PeopleAndCompaniesSearchFunction(
    private val query: String,
    private val useCase: NetworkSearchUseCase,
    private val personal: Boolean
) : mc.h_2<Unit, q_2<Unit>> {

    // Empty query clears the results; otherwise search, doOnSuccess, retry unless 400, map to Unit
    override fun apply(it: Unit): q_2<Unit> =
        if (query.isEmpty()) wc.k_2<Unit> { useCase.networkSearchResultRepository.clear() }
        else wc.g_2(
            useCase.apiProvider.create(useCase.apiProvider.apiClass).searchNetworks(
                query, "eight-people,eight-companies,personal-companies",
                if (personal) "0" else "2"
            ), UpdateApplicationInjector(useCase)
        ).j(SearchErrorPredicate)
            .g(JsonNodeToUnitMapper)
}
