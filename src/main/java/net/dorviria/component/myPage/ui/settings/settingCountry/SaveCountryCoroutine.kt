/*
 * Saves the chosen country's code, showing progress meanwhile, then emits Finish on success or
 * ShowErrorAndFinish on failure.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

import kotlinx.coroutines.flow.update

internal suspend fun SaveCountryCoroutine(
    viewModel: SettingCountryViewModel,
    country: SettingCountryViewState.Country,
) {
    // This is set before the suspending save, so progress shows for its whole duration.
    viewModel.mutableUiState.update { it.copy(inProgress = true) }
    viewModel.saveCountryCodeUseCase(country.code).onFailure {
        viewModel.eventChannel.emit(SettingCountryEffect.ShowErrorAndFinish)
    }.onSuccess {
        viewModel.eventChannel.emit(SettingCountryEffect.Finish)
    }
    // Progress is cleared after either outcome.
    viewModel.mutableUiState.update { it.copy(inProgress = false) }
}
