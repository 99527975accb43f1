/*
 * Immutable state for the country settings screen, holding the ordered rows, an optional pending
 * save dialog and a progress flag.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

import app.country2.Country as DomainCountry

data class SettingCountryViewState(
    val countryItemList: List<CountryItem> = emptyList(),
    val saveCountryAlertDialog: SaveCountryAlertDialog? = null,
    val inProgress: Boolean = false,
) {
    data class Country(
        val code: String,
        val name: String,
    ) {
        /**
         * Maps a domain country by copying only its code and name.
         */
        constructor(domainCountry: DomainCountry) : this(
            code = domainCountry.code,
            name = domainCountry.name,
        )
    }

    /**
     * Each row is one country; CountryListCombiner marks as selected only the entries whose code
     * matches the selected code.
     */
    data class CountryItem(
        val country: Country,
        val isSelected: Boolean,
    )

    /**
     * This carries the country awaiting save confirmation.
     */
    data class SaveCountryAlertDialog(
        val country: Country,
    )
}
