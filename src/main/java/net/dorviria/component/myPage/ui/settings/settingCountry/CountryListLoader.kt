/*
 * Rebuilds the view model's country list from the store's latest snapshot whenever a list change
 * arrives.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

import app.observable.list.ObservableList

internal fun CountryListLoader(viewModel: SettingCountryViewModel, change: ObservableList.ListChange<*>) {
    // Each domain country is reduced to its code and name.
    viewModel.countries.value = viewModel.countriesStore.last().map { SettingCountryViewState.Country(it) }
}
