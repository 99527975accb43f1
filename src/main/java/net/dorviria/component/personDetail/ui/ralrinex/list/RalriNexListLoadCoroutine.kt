/*
 * Runs one load of the memo list through the view model's use case, moving stateFlow from LOADING
 * to LOADED.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

internal suspend fun loadRalriNexList(viewModel: RalriNexListViewModel) {
    viewModel.stateFlow.value = RalriNexListViewModel.LoadState.LOADING

    val result = viewModel.loadRalriNexListUseCase(viewModel.personId, viewModel.includeCollectedSub)
    // Set before the result is checked, so a failed load also ends in LOADED.
    viewModel.stateFlow.value = RalriNexListViewModel.LoadState.LOADED

    // A failed load shows the connection error dialog
    if (result.isFailure) {
        viewModel.loadingFlow.value = true
    }
}
