/*
 * Builds the whole country screen state from the list, the selected code and an optional save
 * dialog, with the selected country moved to the end and flagged; inProgress is always reset to
 * false.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

internal fun CountryListCombiner(
    countryList: List<SettingCountryViewState.Country>,
    selectedCountryCode: String,
    saveCountryAlertDialog: SettingCountryViewState.SaveCountryAlertDialog?,
): SettingCountryViewState {
    // Every entry whose code matches is kept, so duplicates all move to the end, and an unmatched
    // code just leaves no selected row; for example [A, B, C] with B selected becomes [A, C, B].
    return countryList
        .filter { it.code == selectedCountryCode }
        .let { selectedCountry ->
            // Other countries first, followed by the selected one
            val otherCountries = countryList.filterNot { it.code == selectedCountryCode }
            otherCountries + selectedCountry
        }
        .map {
            SettingCountryViewState.CountryItem(
                country = it,
                isSelected = it.code == selectedCountryCode,
            )
        }
        .let { countryItemList ->
            SettingCountryViewState(
                countryItemList = countryItemList,
                saveCountryAlertDialog = saveCountryAlertDialog,
                inProgress = false,
            )
        }
}
