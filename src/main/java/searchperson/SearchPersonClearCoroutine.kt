package searchperson

import net.dorviria.component.search.ui.SearchPersonActivityViewModel

internal class SearchPersonClearCoroutine(
    private val viewModel: SearchPersonActivityViewModel
) {
    /** Clears the team search results and emits the current query again if it is not blank. */
    suspend fun run() = run {
        viewModel.clearTeamSearchResultUseCase.results.clear()
        // A blank query emits nothing, so collectors only see a non-blank query again.
        if (viewModel.query.isNotBlank()) {
            viewModel.searchQueryEvents.emit(viewModel.query)
        }
    }
}
