/*
 * Emits a query on searchQueryEvents, then records it as the view model's current query.
 */
package searchperson

import net.dorviria.component.search.ui.SearchPersonActivityViewModel

internal class SearchPersonSearchCoroutine(
    private val viewModel: SearchPersonActivityViewModel,
    private val query: String
) {
    suspend fun run() = run {
        viewModel.searchQueryEvents.emit(query)
        viewModel.query = query
 }
}
