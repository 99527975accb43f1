/*
 * Logs the suggestion action, logs a second index for Eight team members, then passes the query to
 * saveSearchQueryUseCase.
 */
package searchperson

import net.dorviria.component.search.ui.SearchPersonActivityViewModel

internal class SearchPersonSuggestionHandler(
    private val viewModel: SearchPersonActivityViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.actionLogger.logIndex(999015001)
        if (viewModel.userStatusStore.value.isEightTeamMember) {
            viewModel.actionLogger.logIndex(501100100)
        }
        // Saving runs for every user, whether or not they are a member.
        viewModel.saveSearchQueryUseCase.subscribe(query)
    }
}
