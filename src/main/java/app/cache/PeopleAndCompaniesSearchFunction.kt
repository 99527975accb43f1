/*
 * For an empty query, clears the stored network results when subscribed. Otherwise it calls
 * searchNetworks with a fixed list of result types and "0" or "2" from the personal flag.
 * UpdateApplicationInjector then sees each successful JsonNode, and SearchErrorPredicate allows up
 * to three resubscriptions unless the error is an ApiError with status 400.
 */
package app.cache

import io.reactivex.rxjava3.functions.Function
import app.injection3.UpdateApplicationInjector
import io.reactivex.rxjava3.core.Single

/**
 * A query of only spaces is not empty, so it reaches the API instead of clearing the results.
 */
class PeopleAndCompaniesSearchFunction(
    private val query: String,
    private val useCase: NetworkSearchUseCase,
    private val personal: Boolean
) : Function<Unit, Single<Unit>> {

    // Empty query clears the results; otherwise search, doOnSuccess, retry unless 400, map to Unit
    override fun apply(it: Unit): Single<Unit> =
        if (query.isEmpty()) Single.fromCallable<Unit>({ useCase.networkSearchResultRepository.clear() })
        else useCase.apiProvider.create(useCase.apiProvider.apiClass).searchNetworks(
                query, "eight-people,eight-companies,personal-companies",
                if (personal) "0" else "2"
            ).doOnSuccess(UpdateApplicationInjector(useCase)).retry(SearchErrorPredicate)
            .map(JsonNodeToUnitMapper)
}
