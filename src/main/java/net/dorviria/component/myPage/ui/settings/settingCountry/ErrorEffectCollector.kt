/*
 * Loads the available countries and emits ShowError only when loading fails.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

internal suspend fun ErrorEffectCollector(viewModel: SettingCountryViewModel) {
    viewModel.loadAvailableCountriesUseCase.loadCountries().onFailure {
        viewModel.eventChannel.emit(SettingCountryEffect.ShowError)
    }
}
