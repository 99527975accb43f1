/*
 * Choosing a country saves nothing yet: it only emits a confirmation dialog for that country into
 * selectedCountryCode.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

internal suspend fun SelectCountryCoroutine(
    viewModel: SettingCountryViewModel,
    country: SettingCountryViewState.Country,
) {
    SettingCountryViewState.SaveCountryAlertDialog(
        country = country,
    ).let { viewModel.selectedCountryCode.emit(it) }
}
