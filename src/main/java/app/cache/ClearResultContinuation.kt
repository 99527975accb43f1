package app.cache

import kotlinx.coroutines.CoroutineScope

// Coroutine body that empties the team search results.
internal fun EightTeamSearchUseCase.clearResult(): suspend CoroutineScope.() -> Unit = {
    teamSearchResultRepository.clear()
}
