package searchperson

import net.dorviria.component.search.ui.SearchPersonActivityViewModel

internal class SearchPersonAreaCoroutine(
    private val viewModel: SearchPersonActivityViewModel,
    private val flag: Boolean
) {
    /** Shows the initial area while [flag] is set, otherwise the result area. */
    suspend fun run() = run {
        // Inverted mapping: a set flag selects INITIAL, a cleared flag selects RESULT.
        val nextArea = if (flag) {
            SearchPersonResultArea.INITIAL
        } else {
            SearchPersonResultArea.RESULT
        }
        // Copying the current state keeps its other fields across the area change.
        viewModel.mutableUiState.value =
            viewModel.uiState.value.copy(searchPersonActivityResultArea = nextArea)
 }
}
