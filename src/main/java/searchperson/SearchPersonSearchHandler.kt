package searchperson

import jc.q_2
import mapper.QueryHandler
import net.dorviria.component.search.ui.SearchPersonActivityViewModel
import wc.i_2

internal class SearchPersonSearchHandler(
    private val viewModel: SearchPersonActivityViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        // Only Eight team members trigger the company network search; other users' queries are
        // dropped.
        if (viewModel.userStatusStore.value.isEightTeamMember) {
            try {
                val useCase = viewModel.companyNetworkSearchUseCase
                val searchSource = i_2(q_2.f(Unit), QueryHandler(query, useCase))
                searchSource.d()
            } catch (e: Exception) {
                // Search failures are ignored.
            }
        }
    }
}
