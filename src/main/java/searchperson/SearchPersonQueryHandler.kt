/*
 * Runs PeopleAndCompaniesSearchFunction for a query through a one-item Single, passing personal as
 * true only when the current search tab is EIGHT.
 */
package searchperson

import app.cache.PeopleAndCompaniesSearchFunction
import app.search.section.SearchResultTab
import net.dorviria.component.search.ui.SearchPersonActivityViewModel
import io.reactivex.rxjava3.core.Single

internal class SearchPersonQueryHandler(
    private val viewModel: SearchPersonActivityViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        val personal = viewModel.searchState == SearchResultTab.EIGHT
        try {
            val useCase = viewModel.networkSearchUseCase
            val searchSource = Single.just(Unit).flatMap(PeopleAndCompaniesSearchFunction(query, useCase, personal))
            // Subscribed with no callbacks; the catch covers only exceptions thrown synchronously
            // while building or subscribing.
            searchSource.subscribe()
        } catch (e: Exception) {
            // Search failures are ignored.
        }
    }
}
