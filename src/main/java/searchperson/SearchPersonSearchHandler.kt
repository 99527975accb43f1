/*
 * Runs QueryHandler with companyNetworkSearchUseCase for a query, but only for users whose status
 * marks them as Eight team members; other users get no search.
 */
package searchperson

import mapper.QueryHandler
import net.dorviria.component.search.ui.SearchPersonActivityViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class SearchPersonSearchHandler(
    private val viewModel: SearchPersonActivityViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        if (viewModel.userStatusStore.value.isEightTeamMember) {
            try {
                val useCase = viewModel.companyNetworkSearchUseCase
                // The unchecked cast adapts QueryHandler to the Function type that flatMap
                // expects.
                @Suppress("UNCHECKED_CAST")
                val searchSource = Single.just(Unit).flatMap(QueryHandler(query, useCase) as Function<Unit, Single<Unit>>)
                // Subscribed with no callbacks, so only the search's side effects matter.
                searchSource.subscribe()
            } catch (e: Exception) {
                // Search failures are ignored.
            }
        }
    }
}
