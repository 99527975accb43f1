package app.country

/** The setting-country load use case under the name the settings screen and its injector use. */
typealias LoadAvailableCountries = LoadAvailableCountriesForSettingCountryUseCase
