package search

import app.cache.EightTeamSearchUseCase
import java.util.concurrent.Callable

/** An empty team search keyword asks the server nothing: it only empties the team search results. */
class EmptyKeywordCallable(private val searchUseCase: EightTeamSearchUseCase) : Callable<Unit> {
    override fun call() {
        searchUseCase.teamSearchResultRepository.clear()
    }
}
