package app.cache

import ve.h0_2

// Coroutine body that empties the team search results.
internal fun EightTeamSearchUseCase.clearResult(): suspend h0_2.() -> Unit = {
    teamSearchResultRepository.clear()
}
